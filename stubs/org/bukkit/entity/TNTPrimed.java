// Stand-in for the server's org.bukkit.entity.TNTPrimed.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    void setFuseTicks(int fuseTicks);
}
