// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity: an entity of the stand-in world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;

/**
 * An entity keeps its own copy of its location and hands out copies, and remove() marks it dead
 * and takes it out of the world's entity list.
 */
public class CraftEntity implements Entity {
    protected final CraftWorld world;
    protected Location location;
    private final EntityType type;
    private final UUID uuid;
    private boolean dead;
    private int fireTicks;
    private String customName;

    public CraftEntity(CraftWorld world, Location location, EntityType type, UUID uuid) {
        this.world = world;
        this.location = location.clone();
        this.type = type;
        this.uuid = uuid;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public boolean teleport(Location to) {
        // The target's world is replaced by this entity's own, so an entity never changes world
        // here, unlike the server, where teleport can move it to another world.
        location = to.clone();
        location.setWorld(world);
        return true;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void remove() {
        dead = true;
        world.getEntities().remove(this);
    }

    public boolean isDead() {
        return dead;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    /** Nothing here reads it back. */
    @Override
    public void setCustomNameVisible(boolean flag) {
    }

    @Override
    public String toString() {
        return type + " at " + location + (customName != null ? " \"" + customName + "\"" : "");
    }

    public static class CraftItem extends CraftEntity implements Item {
        private final ItemStack stack;

        public CraftItem(CraftWorld world, Location location, ItemStack stack) {
            super(world, location, EntityType.DROPPED_ITEM, UUID.randomUUID());
            this.stack = stack;
        }

        @Override
        public ItemStack getItemStack() {
            return stack;
        }

        @Override
        public String toString() {
            return super.toString() + " " + stack;
        }
    }

    /** Explodes (prints it and disappears) when its fuse has burnt down, counted by the world's tick. */
    public static class CraftTNTPrimed extends CraftEntity implements TNTPrimed {
        private int fuseTicks = 80;

        public CraftTNTPrimed(CraftWorld world, Location location) {
            super(world, location, EntityType.PRIMED_TNT, UUID.randomUUID());
        }

        public int getFuseTicks() {
            return fuseTicks;
        }

        @Override
        public void setFuseTicks(int fuseTicks) {
            this.fuseTicks = fuseTicks;
        }
    }

    public static class CraftLightningStrike extends CraftEntity implements LightningStrike {
        public CraftLightningStrike(CraftWorld world, Location location) {
            super(world, location, EntityType.LIGHTNING, UUID.randomUUID());
        }
    }
}
