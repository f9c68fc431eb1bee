// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory: a titled inventory in memory.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Every slot access goes through getItem and setItem, so a subclass can remap indexes. addItem
 * tops up similar stacks first, then fills empty slots, and returns what did not fit, keyed by
 * argument index.
 */
public class CraftInventory implements Inventory {
    private final String title;
    /** The slots; a stack is kept as it is (the same object comes back), amount 0 included. */
    protected final ItemStack[] items;

    public CraftInventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    private int limit(ItemStack item) {
        return Math.min(item.getMaxStackSize(), 64);
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... toAdd) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < toAdd.length; i++) {
            ItemStack item = toAdd[i];
            if (item == null) {
                throw new IllegalArgumentException("cannot add a null item");
            }
            int rest = item.getAmount();
            int max = limit(item);
            for (int slot = 0; slot < getSize() && rest > 0; slot++) {
                ItemStack here = getItem(slot);
                if (here != null && here.getAmount() < max && here.isSimilar(item)) {
                    int moved = Math.min(rest, max - here.getAmount());
                    here.setAmount(here.getAmount() + moved);
                    rest -= moved;
                }
            }
            boolean placed = false;
            while (rest > 0 || (!placed && item.getAmount() <= 0)) {
                int slot = firstEmpty();
                if (slot < 0) {
                    break;
                }
                ItemStack copy = item.clone();
                copy.setAmount(Math.min(rest, max));
                setItem(slot, copy);
                rest -= copy.getAmount();
                placed = true;
            }
            if (rest > 0 || (!placed && item.getAmount() <= 0)) {
                ItemStack copy = item.clone();
                copy.setAmount(rest);
                left.put(i, copy);
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[getSize()];
        for (int i = 0; i < out.length; i++) {
            out[i] = getItem(i);
        }
        return out;
    }

    private int firstEmpty() {
        for (int i = 0; i < getSize(); i++) {
            if (getItem(i) == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void clear(int index) {
        setItem(index, null);
    }

    @Override
    public void clear() {
        for (int i = 0; i < getSize(); i++) {
            clear(i);
        }
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        // Setting through this iterator changes only a copy, unlike the server's, which writes
        // into the inventory.
        return Arrays.asList(getContents()).listIterator();
    }
}
