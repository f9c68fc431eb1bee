// Stand-in for the server's org.bukkit.World.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only a few of Bukkit's World methods.
 */
public interface World {
    Block getBlockAt(int x, int y, int z);

    int getHighestBlockYAt(Location location);

    Entity spawnEntity(Location location, EntityType type);

    Item dropItemNaturally(Location location, ItemStack item);

    LightningStrike strikeLightningEffect(Location location);

    WorldBorder getWorldBorder();

    void setPVP(boolean pvp);
}
