// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.block.CraftFurnace: reads and writes the furnace's live times.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Furnace;

/**
 * Burn and cook times are kept in the world's block data.
 */
public class CraftFurnace extends CraftBlockState implements Furnace {
    public CraftFurnace(CraftBlock block) {
        super(block);
    }

    @Override
    public short getBurnTime() {
        return block.getBlockData().burnTime;
    }

    @Override
    public void setBurnTime(short burnTime) {
        block.getBlockData().burnTime = burnTime;
    }

    @Override
    public short getCookTime() {
        return block.getBlockData().cookTime;
    }

    @Override
    public void setCookTime(short cookTime) {
        block.getBlockData().cookTime = cookTime;
    }
}
