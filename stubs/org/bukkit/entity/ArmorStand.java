// Stand-in for the server's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    boolean isVisible();

    void setVisible(boolean visible);

    boolean hasGravity();

    void setGravity(boolean gravity);
}
