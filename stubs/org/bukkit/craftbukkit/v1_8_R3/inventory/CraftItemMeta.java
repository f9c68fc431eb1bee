// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemMeta: the plain ItemMeta.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only the display name, lore, enchantments and flags, while the server's item meta also
 * carries a repair cost and unhandled NBT tags, which this stub has no place for.
 */
public class CraftItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public CraftItemMeta() {
    }

    public CraftItemMeta(ItemMeta other) {
        if (other != null) {
            displayName = other.getDisplayName();
            lore = other.getLore();
            enchants.putAll(other.getEnchants());
            flags.addAll(other.getItemFlags());
        }
    }

    /** True when nothing is set: such a meta is not kept on a stack. */
    public boolean isEmpty() {
        return !hasDisplayName() && !hasLore() && enchants.isEmpty() && flags.isEmpty();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public int getEnchantLevel(Enchantment ench) {
        Integer level = enchants.get(ench);
        return level == null ? 0 : level;
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchants));
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return Collections.unmodifiableSet(EnumSet.copyOf(flags));
    }

    @Override
    public CraftItemMeta clone() {
        return new CraftItemMeta(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemMeta)) {
            return false;
        }
        ItemMeta m = (ItemMeta) o;
        return eq(displayName, m.getDisplayName()) && eq(getLore(), m.getLore())
                && enchants.equals(m.getEnchants()) && flags.equals(m.getItemFlags());
    }

    @Override
    public int hashCode() {
        int h = displayName == null ? 0 : displayName.hashCode();
        h = h * 31 + (lore == null ? 0 : lore.hashCode());
        h = h * 31 + enchants.hashCode();
        return h * 31 + flags.hashCode();
    }

    /**
     * The server's meta prints its serialized form instead, so this text differs from what a real
     * server shows.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemMeta{");
        String sep = "";
        if (displayName != null) {
            sb.append("name=").append(displayName);
            sep = ", ";
        }
        if (lore != null) {
            sb.append(sep).append("lore=").append(lore);
            sep = ", ";
        }
        if (!enchants.isEmpty()) {
            sb.append(sep).append("enchants=").append(enchants);
            sep = ", ";
        }
        if (!flags.isEmpty()) {
            sb.append(sep).append("flags=").append(flags);
        }
        return sb.append('}').toString();
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
