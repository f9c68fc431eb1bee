// Stand-in for the server's org.bukkit.potion.PotionEffectType: effect kinds with their 1.8 ids.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PotionEffectType {
    private static final Map<Integer, PotionEffectType> BY_ID = new LinkedHashMap<Integer, PotionEffectType>();
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<String, PotionEffectType>();

    public static final PotionEffectType SPEED = make(1, "SPEED", false);
    public static final PotionEffectType SLOW = make(2, "SLOW", false);
    public static final PotionEffectType FAST_DIGGING = make(3, "FAST_DIGGING", false);
    public static final PotionEffectType SLOW_DIGGING = make(4, "SLOW_DIGGING", false);
    public static final PotionEffectType INCREASE_DAMAGE = make(5, "INCREASE_DAMAGE", false);
    public static final PotionEffectType HEAL = make(6, "HEAL", true);
    public static final PotionEffectType HARM = make(7, "HARM", true);
    public static final PotionEffectType JUMP = make(8, "JUMP", false);
    public static final PotionEffectType CONFUSION = make(9, "CONFUSION", false);
    public static final PotionEffectType REGENERATION = make(10, "REGENERATION", false);
    public static final PotionEffectType DAMAGE_RESISTANCE = make(11, "DAMAGE_RESISTANCE", false);
    public static final PotionEffectType FIRE_RESISTANCE = make(12, "FIRE_RESISTANCE", false);
    public static final PotionEffectType WATER_BREATHING = make(13, "WATER_BREATHING", false);
    public static final PotionEffectType INVISIBILITY = make(14, "INVISIBILITY", false);
    public static final PotionEffectType BLINDNESS = make(15, "BLINDNESS", false);
    public static final PotionEffectType NIGHT_VISION = make(16, "NIGHT_VISION", false);
    public static final PotionEffectType HUNGER = make(17, "HUNGER", false);
    public static final PotionEffectType WEAKNESS = make(18, "WEAKNESS", false);
    public static final PotionEffectType POISON = make(19, "POISON", false);
    public static final PotionEffectType WITHER = make(20, "WITHER", false);
    public static final PotionEffectType HEALTH_BOOST = make(21, "HEALTH_BOOST", false);
    public static final PotionEffectType ABSORPTION = make(22, "ABSORPTION", false);
    public static final PotionEffectType SATURATION = make(23, "SATURATION", true);

    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public abstract String getName();

    public abstract boolean isInstant();

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffectType && ((PotionEffectType) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + getName() + "]";
    }

    @Deprecated
    public static PotionEffectType getById(int id) {
        return BY_ID.get(id);
    }

    public static PotionEffectType getByName(String name) {
        return name == null ? null : BY_NAME.get(name.toUpperCase(java.util.Locale.ROOT));
    }

    public static PotionEffectType[] values() {
        return BY_ID.values().toArray(new PotionEffectType[0]);
    }

    private static PotionEffectType make(int id, String name, boolean instant) {
        PotionEffectType t = new Simple(id, name, instant);
        BY_ID.put(id, t);
        BY_NAME.put(name, t);
        return t;
    }

    private static final class Simple extends PotionEffectType {
        private final String name;
        private final boolean instant;

        Simple(int id, String name, boolean instant) {
            super(id);
            this.name = name;
            this.instant = instant;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isInstant() {
            return instant;
        }
    }
}
