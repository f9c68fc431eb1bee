// Stand-in for the server's org.bukkit.entity.TNTPrimed.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    int getFuseTicks();

    void setFuseTicks(int fuseTicks);
}
