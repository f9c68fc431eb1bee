// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer: a player's own inventory.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Slots 0-35 main (0-8 hotbar), 36-39 boots, leggings, chestplate, helmet; getSize() is 36. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    /**
     * getItem and setItem send indexes 36 and up to this separate armour array. The rest of the
     * base class stops at getSize(), so adding, listing and clearing by slot never reach the
     * armour.
     */
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public CraftInventoryPlayer() {
        super(36, "container.inventory");
    }

    @Override
    public ItemStack getItem(int index) {
        return index >= 36 ? armor[index - 36] : super.getItem(index);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index >= 36) {
            armor[index - 36] = item;
        } else {
            super.setItem(index, item);
        }
    }

    /** Empties the main slots and the armour. */
    @Override
    public void clear() {
        super.clear();
        java.util.Arrays.fill(armor, null);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    @Override
    public ItemStack getHelmet() {
        return armor[3];
    }

    @Override
    public ItemStack getChestplate() {
        return armor[2];
    }

    @Override
    public ItemStack getLeggings() {
        return armor[1];
    }

    @Override
    public ItemStack getBoots() {
        return armor[0];
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate;
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings;
    }

    @Override
    public void setBoots(ItemStack boots) {
        armor[0] = boots;
    }

    public ItemStack getItemInHand() {
        return getItem(held);
    }

    public void setItemInHand(ItemStack stack) {
        setItem(held, stack);
    }

    @Override
    public int getHeldItemSlot() {
        return held;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("held slot must be 0-8, not " + slot);
        }
        held = slot;
    }
}
