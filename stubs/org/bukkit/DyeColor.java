// Stand-in for the server's org.bukkit.DyeColor: the plugin's colours with their wool data values.
package org.bukkit;

public enum DyeColor {
    WHITE(0),
    ORANGE(1),
    MAGENTA(2),
    LIGHT_BLUE(3),
    YELLOW(4),
    LIME(5),
    SILVER(8),
    CYAN(9),
    BLUE(11),
    RED(14);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    /** The wool (and stained glass) data value. */
    @Deprecated
    public byte getData() {
        return woolData;
    }
}
