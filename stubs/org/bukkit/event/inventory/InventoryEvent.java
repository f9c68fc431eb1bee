// Stand-in for the server's org.bukkit.event.inventory.InventoryEvent: an event about an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryEvent extends Event {
    private final Inventory inventory;

    public InventoryEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    /** The top inventory: the open menu, or the player's own crafting view. */
    public Inventory getInventory() {
        return inventory;
    }
}
