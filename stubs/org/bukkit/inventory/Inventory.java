// Stand-in for the server's org.bukkit.inventory.Inventory: numbered slots holding stacks (null = empty).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.ListIterator;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Fills similar stacks up to their maximum, then empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;

    void clear(int index);

    void clear();

    @Override
    ListIterator<ItemStack> iterator();
}
