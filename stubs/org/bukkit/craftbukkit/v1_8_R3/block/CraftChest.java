// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.block.CraftChest: reads the chest's own inventory.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    public CraftChest(CraftBlock block) {
        super(block);
    }

    @Override
    public Inventory getInventory() {
        return block.getBlockData().inventory;
    }
}
