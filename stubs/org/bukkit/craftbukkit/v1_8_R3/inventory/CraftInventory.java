// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory: a titled inventory in memory.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    /** The slots; a stack is kept as it is (the same object comes back), amount 0 included. */
    protected final ItemStack[] items;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public String getName() {
        return title;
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
        return Math.min(item.getMaxStackSize(), getMaxStackSize());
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

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... toRemove) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < toRemove.length; i++) {
            ItemStack item = toRemove[i];
            if (item == null) {
                throw new IllegalArgumentException("cannot remove a null item");
            }
            int rest = item.getAmount();
            for (int slot = 0; slot < getSize() && rest > 0; slot++) {
                ItemStack here = getItem(slot);
                if (here != null && here.isSimilar(item)) {
                    int taken = Math.min(rest, here.getAmount());
                    rest -= taken;
                    if (taken == here.getAmount()) {
                        clear(slot);
                    } else {
                        here.setAmount(here.getAmount() - taken);
                    }
                }
            }
            if (rest > 0) {
                ItemStack copy = item.clone();
                copy.setAmount(rest);
                left.put(i, copy);
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[getSize()];
        for (int i = 0; i < out.length; i++) {
            out[i] = getItem(i);
        }
        return out;
    }

    @Override
    public void setContents(ItemStack[] contents) {
        if (contents.length > getSize()) {
            throw new IllegalArgumentException("too many items: " + contents.length + " for " + getSize() + " slots");
        }
        for (int i = 0; i < getSize(); i++) {
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }

    @Override
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    @Override
    public boolean contains(ItemStack item) {
        return first(item) >= 0;
    }

    @Override
    public int first(Material material) {
        if (material == null) {
            throw new IllegalArgumentException("material cannot be null");
        }
        for (int i = 0; i < getSize(); i++) {
            ItemStack here = getItem(i);
            if (here != null && here.getType() == material) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int first(ItemStack item) {
        for (int i = 0; item != null && i < getSize(); i++) {
            if (item.equals(getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < getSize(); i++) {
            if (getItem(i) == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void remove(Material material) {
        if (material == null) {
            throw new IllegalArgumentException("material cannot be null");
        }
        for (int i = 0; i < getSize(); i++) {
            ItemStack here = getItem(i);
            if (here != null && here.getType() == material) {
                clear(i);
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; item != null && i < getSize(); i++) {
            if (item.equals(getItem(i))) {
                clear(i);
            }
        }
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
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).listIterator();
    }

    @Override
    public String toString() {
        return "CraftInventory{" + title + ", " + getSize() + " slots}";
    }
}
