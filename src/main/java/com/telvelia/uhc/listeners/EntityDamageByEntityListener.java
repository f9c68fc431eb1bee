/*
 * Cancels or reroutes damage done to players by entities, but only while the game status is GAME.
 * A hook from a fishing rod hitting a player is cancelled under the rodless scenario. An arrow
 * shot by a player under bow_switch makes the shooter and the target swap places.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements Listener
{
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e)
    {
        // Any other status, or a victim that is not a player, leaves the event alone, so the casts
        // further down need no extra checks.
        if (Main.getInstance().currentStatus != UHCStatus.GAME || !(e.getEntity() instanceof Player))
        {
            return;
        }

        Player target = (Player) e.getEntity();

        // A damager is never both a hook and an arrow, so the else-if never makes one scenario
        // hide the other on the same hit.
        if (Main.getInstance().configManager.HasScenario("rodless") && e.getDamager() instanceof FishHook)
        {
            e.setCancelled(true);
        }
        else if (Main.getInstance().configManager.HasScenario("bow_switch") && e.getDamager() instanceof Arrow && ((Arrow) e.getDamager()).getShooter() instanceof Player)
        {
            // Both spots are kept before either teleport, then each player goes to the other's.
            Player shooter = (Player) ((Arrow) e.getDamager()).getShooter();
            Location shooterLocation = shooter.getLocation();
            Location targetLocation = target.getLocation();
            // The arrow's damage is not cancelled, so the target is both moved and hurt by the
            // same hit.
            shooter.teleport(targetLocation);
            target.teleport(shooterLocation);
        }
    }
}
