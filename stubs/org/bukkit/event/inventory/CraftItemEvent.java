// Stand-in for the server's org.bukkit.event.inventory.CraftItemEvent: a crafting result is taken.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(Recipe recipe, HumanEntity who, Inventory inventory, int slot, ItemStack current, InventoryAction action) {
        super(who, inventory, slot, current, action);
    }
}
