// Stand-in for the server's org.bukkit.event.inventory.FurnaceBurnEvent: a furnace burns a fuel item.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

public class FurnaceBurnEvent extends BlockEvent implements Cancellable {
    private final int burnTime;

    public FurnaceBurnEvent(Block furnace, ItemStack fuel, int burnTime) {
        super(furnace);
        this.burnTime = burnTime;
    }

    public int getBurnTime() {
        return burnTime;
    }
}
