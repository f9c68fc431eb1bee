// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.block.CraftBlockState.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * Keeps only its block, and update() writes nothing back, unlike the server.
 */
public class CraftBlockState implements BlockState {
    protected final CraftBlock block;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public boolean update() {
        return true;
    }
}
