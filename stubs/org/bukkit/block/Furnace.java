// Stand-in for the server's org.bukkit.block.Furnace.
package org.bukkit.block;

public interface Furnace extends BlockState {
    short getBurnTime();

    void setBurnTime(short burnTime);

    short getCookTime();

    void setCookTime(short cookTime);
}
