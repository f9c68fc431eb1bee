// Stand-in for the server's org.bukkit.entity.FishHook.
package org.bukkit.entity;

public interface FishHook extends Projectile {
}
