// Stand-in for the server's org.bukkit.block.Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * A small subset of Bukkit's Block methods.
 */
public interface Block {
    Material getType();

    void setType(Material type);

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    World getWorld();

    BlockState getState();

    boolean breakNaturally();
}
