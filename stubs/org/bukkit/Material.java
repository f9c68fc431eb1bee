// Stand-in for the server's org.bukkit.Material: item and block types with their 1.8 ids.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only some of Bukkit's constants. Both getMaterial overloads and matchMaterial give null
 * for the rest, such as id 5, which Bukkit maps to WOOD.
 */
public enum Material {
    AIR(0),
    STONE(1),
    GRASS(2),
    DIRT(3),
    COBBLESTONE(4),
    BEDROCK(7),
    GRAVEL(13),
    GOLD_ORE(14),
    IRON_ORE(15),
    COAL_ORE(16),
    LOG(17),
    LEAVES(18),
    GLASS(20),
    LAPIS_ORE(21),
    LAPIS_BLOCK(22),
    WOOL(35),
    TNT(46),
    BOOKSHELF(47),
    CHEST(54),
    DIAMOND_ORE(56),
    FURNACE(61),
    BURNING_FURNACE(62),
    REDSTONE_ORE(73),
    STAINED_GLASS(95),
    ENCHANTMENT_TABLE(116),
    ANVIL(145),
    LEAVES_2(161),
    LOG_2(162),
    IRON_SPADE(256, 1),
    IRON_PICKAXE(257, 1),
    IRON_AXE(258, 1),
    FLINT_AND_STEEL(259, 1),
    APPLE(260),
    BOW(261, 1),
    ARROW(262),
    COAL(263),
    DIAMOND(264),
    IRON_INGOT(265),
    GOLD_INGOT(266),
    IRON_SWORD(267, 1),
    WOOD_SWORD(268, 1),
    WOOD_SPADE(269, 1),
    WOOD_PICKAXE(270, 1),
    WOOD_AXE(271, 1),
    STONE_SWORD(272, 1),
    STONE_SPADE(273, 1),
    STONE_PICKAXE(274, 1),
    STONE_AXE(275, 1),
    DIAMOND_SWORD(276, 1),
    DIAMOND_SPADE(277, 1),
    DIAMOND_PICKAXE(278, 1),
    DIAMOND_AXE(279, 1),
    GOLD_SWORD(283, 1),
    GOLD_SPADE(284, 1),
    GOLD_PICKAXE(285, 1),
    GOLD_AXE(286, 1),
    STRING(287),
    FEATHER(288),
    WOOD_HOE(290, 1),
    STONE_HOE(291, 1),
    IRON_HOE(292, 1),
    DIAMOND_HOE(293, 1),
    GOLD_HOE(294, 1),
    BREAD(297),
    IRON_HELMET(306, 1),
    IRON_CHESTPLATE(307, 1),
    IRON_LEGGINGS(308, 1),
    IRON_BOOTS(309, 1),
    DIAMOND_HELMET(310, 1),
    DIAMOND_CHESTPLATE(311, 1),
    DIAMOND_LEGGINGS(312, 1),
    DIAMOND_BOOTS(313, 1),
    GOLD_HELMET(314, 1),
    GOLD_CHESTPLATE(315, 1),
    GOLD_LEGGINGS(316, 1),
    GOLD_BOOTS(317, 1),
    FLINT(318),
    PORK(319),
    GRILLED_PORK(320),
    GOLDEN_APPLE(322),
    LEATHER(334),
    PAPER(339),
    BOOK(340),
    EGG(344, 16),
    FISHING_ROD(346, 1),
    WATCH(347),
    RAW_FISH(349),
    COOKED_FISH(350),
    BONE(352),
    DIODE(356),
    RAW_BEEF(363),
    COOKED_BEEF(364),
    RAW_CHICKEN(365),
    COOKED_CHICKEN(366),
    ROTTEN_FLESH(367),
    ENDER_PEARL(368, 16),
    EYE_OF_ENDER(381),
    EMERALD(388),
    SKULL_ITEM(397),
    REDSTONE_COMPARATOR(404),
    RABBIT(411),
    COOKED_RABBIT(412),
    MUTTON(423),
    COOKED_MUTTON(424),
    BANNER(425, 16);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
        }
    }

    private final int id;
    private final int maxStack;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStack) {
        this.id = id;
        this.maxStack = maxStack;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public boolean isBlock() {
        return id < 256;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    /** Exact constant name, or null. */
    public static Material getMaterial(String name) {
        if (name == null) {
            return null;
        }
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lenient lookup: any case, spaces or dashes for underscores, "minecraft:" prefix, or a numeric id. */
    public static Material matchMaterial(String name) {
        if (name == null) {
            return null;
        }
        // Bukkit also turns runs of whitespace into underscores, but it drops other non-word
        // characters and never strips a "minecraft:" prefix. So "minecraft:stone" and "iron-ingot"
        // give null there, while this stub matches STONE and IRON_INGOT.
        String s = name.trim().toUpperCase(Locale.ROOT);
        if (s.startsWith("MINECRAFT:")) {
            s = s.substring("MINECRAFT:".length());
        }
        s = s.replace(' ', '_').replace('-', '_');
        try {
            return getMaterial(Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return getMaterial(s);
        }
    }
}
