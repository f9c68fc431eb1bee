// Stand-in for the server's org.bukkit.WorldBorder.
package org.bukkit;

public interface WorldBorder {
    double getSize();

    void setSize(double newSize);

    void setCenter(double x, double z);
}
