// Stand-in for the server's org.bukkit.enchantments.Enchantment: enchantment kinds with their 1.8 ids.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Simple(16, "DAMAGE_ALL", 5);
    public static final Enchantment DIG_SPEED = new Simple(32, "DIG_SPEED", 5);
    public static final Enchantment LUCK = new Simple(61, "LUCK", 3);
    public static final Enchantment LURE = new Simple(62, "LURE", 3);

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    @Override
    public boolean equals(Object o) {
        return o instanceof Enchantment && ((Enchantment) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    /**
     * Name and max level are fixed here; Bukkit's constants are wrappers that ask the registered
     * server enchantment.
     */
    private static final class Simple extends Enchantment {
        private final String name;
        private final int maxLevel;

        Simple(int id, String name, int maxLevel) {
            super(id);
            this.name = name;
            this.maxLevel = maxLevel;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getMaxLevel() {
            return maxLevel;
        }

        @Override
        public int getStartLevel() {
            return 1;
        }
    }
}
