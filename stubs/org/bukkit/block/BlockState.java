// Stand-in for the server's org.bukkit.block.BlockState.
package org.bukkit.block;

public interface BlockState {
    Block getBlock();

    boolean update();
}
