// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftWorldBorder.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.WorldBorder;

public class CraftWorldBorder implements WorldBorder {
    private final CraftWorld world;
    private double size = 60000000;
    private double centerX;
    private double centerZ;

    public CraftWorldBorder(CraftWorld world) {
        this.world = world;
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double newSize) {
        size = newSize;
    }

    @Override
    public void setSize(double newSize, long seconds) {
        size = newSize;
    }

    @Override
    public Location getCenter() {
        return new Location(world, centerX, 0, centerZ);
    }

    @Override
    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }
}
