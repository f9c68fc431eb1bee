// Stand-in for the server's org.bukkit.event.inventory.InventoryAction: what a click does.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL,
    PICKUP_HALF
}
