// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftWorldBorder.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.WorldBorder;

public class CraftWorldBorder implements WorldBorder {
    private double size = 60000000;

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double newSize) {
        size = newSize;
    }

    /** Nothing here reads the centre back. */
    @Override
    public void setCenter(double x, double z) {
    }
}
