// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.entity.CraftProjectile and its egg, arrow and rod hook.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A projectile only carries its shooter, null until set, which CraftLivingEntity.hurt reads to
 * find a player killer.
 */
public class CraftProjectile extends CraftEntity implements Projectile {
    private ProjectileSource shooter;

    public CraftProjectile(CraftWorld world, Location location, EntityType type) {
        super(world, location, type, UUID.randomUUID());
    }

    @Override
    public ProjectileSource getShooter() {
        return shooter;
    }

    @Override
    public void setShooter(ProjectileSource source) {
        shooter = source;
    }

    public static class CraftEgg extends CraftProjectile implements Egg {
        public CraftEgg(CraftWorld world, Location location) {
            super(world, location, EntityType.EGG);
        }
    }

    public static class CraftArrow extends CraftProjectile implements Arrow {
        public CraftArrow(CraftWorld world, Location location) {
            super(world, location, EntityType.ARROW);
        }
    }

    public static class CraftFishHook extends CraftProjectile implements FishHook {
        public CraftFishHook(CraftWorld world, Location location) {
            super(world, location, EntityType.FISHING_HOOK);
        }
    }
}
