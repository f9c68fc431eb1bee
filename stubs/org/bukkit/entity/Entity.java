// Stand-in for the server's org.bukkit.entity.Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    EntityType getType();

    UUID getUniqueId();

    void remove();

    int getFireTicks();

    void setFireTicks(int ticks);

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);
}
