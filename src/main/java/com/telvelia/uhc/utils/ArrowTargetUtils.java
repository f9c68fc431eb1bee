package com.telvelia.uhc.utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Arrows for the sidebar that point from where a player faces towards a target, in eight 45°
 * sectors. Straight ahead is the up arrow; the arrows turn clockwise, so "➡" means to the right.
 */
public class ArrowTargetUtils
{
    private static final String[] ARROWS = { "⬆", "⬈", "➡", "⬊", "⬇", "⬋", "⬅", "⬉" };

    /**
     * Minecraft yaw is 0 facing +Z (south) and grows clockwise seen from above (90 faces -X), so
     * the yaw that faces the offset (dx, dz) is atan2(-dx, dz). Only X and Z count. A player
     * standing on the target gets the up arrow.
     */
    public static String calculateArrow(Player player, Location target)
    {
        Location from = player.getLocation();
        double dx = target.getX() - from.getX();
        double dz = target.getZ() - from.getZ();
        if (dx == 0 && dz == 0)
        {
            return ARROWS[0];
        }
        double targetYaw = Math.toDegrees(Math.atan2(-dx, dz));
        double relative = ((targetYaw - from.getYaw()) % 360 + 360) % 360;
        int sector = (int) Math.round(relative / 45) % 8;
        return ARROWS[sector];
    }
}
