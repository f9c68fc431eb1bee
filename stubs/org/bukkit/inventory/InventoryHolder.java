// Stand-in for the server's org.bukkit.inventory.InventoryHolder: something that owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
