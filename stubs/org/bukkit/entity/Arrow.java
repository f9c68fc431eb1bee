// Stand-in for the server's org.bukkit.entity.Arrow.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
