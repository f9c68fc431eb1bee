// Stand-in for the server's org.bukkit.DyeColor: the 16 colours with their wool data values.
package org.bukkit;

public enum DyeColor {
    WHITE(0),
    ORANGE(1),
    MAGENTA(2),
    LIGHT_BLUE(3),
    YELLOW(4),
    LIME(5),
    PINK(6),
    GRAY(7),
    SILVER(8),
    CYAN(9),
    PURPLE(10),
    BLUE(11),
    BROWN(12),
    GREEN(13),
    RED(14),
    BLACK(15);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    /** The wool (and stained glass) data value. */
    @Deprecated
    public byte getData() {
        return woolData;
    }

    @Deprecated
    public byte getWoolData() {
        return woolData;
    }

    /** The dye (ink sack) data value: 15 minus the wool value. */
    @Deprecated
    public byte getDyeData() {
        return (byte) (15 - woolData);
    }

    @Deprecated
    public static DyeColor getByData(byte data) {
        return getByWoolData(data);
    }

    @Deprecated
    public static DyeColor getByWoolData(byte data) {
        for (DyeColor c : values()) {
            if (c.woolData == data) {
                return c;
            }
        }
        return null;
    }
}
