// Stand-in for the server's org.bukkit.potion.PotionEffectType: effect kinds with their 1.8 ids.
package org.bukkit.potion;

/**
 * Only four types, with no getId or lookups by id or name as in Bukkit.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new Simple(1, "SPEED");
    public static final PotionEffectType REGENERATION = new Simple(10, "REGENERATION");
    public static final PotionEffectType NIGHT_VISION = new Simple(16, "NIGHT_VISION");
    public static final PotionEffectType ABSORPTION = new Simple(22, "ABSORPTION");

    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    public abstract String getName();

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffectType && ((PotionEffectType) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    private static final class Simple extends PotionEffectType {
        private final String name;

        Simple(int id, String name) {
            super(id);
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
