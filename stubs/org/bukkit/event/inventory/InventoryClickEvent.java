// Stand-in for the server's org.bukkit.event.inventory.InventoryClickEvent: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
    private ItemStack current;
    private final InventoryAction action;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot, ItemStack current, InventoryAction action) {
        // slot is dropped here; the server's event exposes it through getSlot() and getRawSlot().
        super(who, inventory);
        this.current = current;
        this.action = action;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public void setCurrentItem(ItemStack stack) {
        this.current = stack;
    }

    public InventoryAction getAction() {
        return action;
    }
}
