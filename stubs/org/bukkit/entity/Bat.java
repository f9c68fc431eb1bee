// Stand-in for the server's org.bukkit.entity.Bat.
package org.bukkit.entity;

public interface Bat extends LivingEntity {
}
