// Stand-in for the server's org.bukkit.inventory.ItemStack: a material, an amount, a data value and a meta.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    /**
     * Final with no setter, unlike Bukkit, which has setDurability.
     */
    private final short durability;
    private CraftItemMeta meta; // null unless something is set

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new IllegalArgumentException("material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    @Deprecated
    public ItemStack(int type, int amount, short damage) {
        // Throws for an unknown id, where Bukkit just keeps the id.
        this(byId(type), amount, damage);
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    private static Material byId(int id) {
        Material m = Material.getMaterial(id);
        if (m == null) {
            throw new IllegalArgumentException("unknown material id " + id);
        }
        return m;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("material cannot be null");
        }
        this.type = type;
    }

    @Deprecated
    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /** A copy of the meta, or a fresh one; null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        // Bukkit asks its item factory for a meta suited to the material; here every type but AIR
        // gets a plain CraftItemMeta.
        return meta == null ? new CraftItemMeta() : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** Stores a copy of the meta; null or an empty meta clears it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        CraftItemMeta copy = itemMeta == null ? null : new CraftItemMeta(itemMeta);
        meta = copy == null || copy.isEmpty() || type == Material.AIR ? null : copy;
        // Always true; Bukkit returns false when the meta does not apply to the material.
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        if (meta == null) {
            return Collections.emptyMap();
        }
        return meta.getEnchants();
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) {
            meta = new CraftItemMeta();
        }
        meta.addEnchant(ench, level, true);
    }

    /** Equal except for the amount. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        return type == stack.type && durability == stack.durability
                && (meta == null ? stack.meta == null : meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack s = (ItemStack) o;
        return amount == s.amount && isSimilar(s);
    }

    @Override
    public int hashCode() {
        int h = type.hashCode();
        h = h * 31 + amount;
        h = h * 31 + durability;
        return h * 31 + (meta == null ? 0 : meta.hashCode());
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemStack{").append(type.name()).append(" x ").append(amount);
        if (durability != 0) {
            sb.append(", data ").append(durability);
        }
        if (meta != null) {
            sb.append(", ").append(meta);
        }
        return sb.append('}').toString();
    }
}
