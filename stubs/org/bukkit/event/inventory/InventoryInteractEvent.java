// Stand-in for the server's org.bukkit.event.inventory.InventoryInteractEvent: a player acts on an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {
    private final HumanEntity who;
    /**
     * A plain flag here; Bukkit's stores an Event.Result, and cancelled means DENY.
     */
    private boolean cancelled;

    public InventoryInteractEvent(HumanEntity who, Inventory inventory) {
        super(inventory);
        this.who = who;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean toCancel) {
        this.cancelled = toCancel;
    }
}
