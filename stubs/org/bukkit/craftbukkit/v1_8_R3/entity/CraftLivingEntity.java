// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity: health, damage, effects and death.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Damage arrives through hurt(), which fires the damage event, records a player killer (directly
 * or through a projectile's shooter), lowers health and calls die() at zero. Subclasses change
 * isVulnerable() and die().
 */
public class CraftLivingEntity extends CraftEntity implements org.bukkit.entity.LivingEntity {
    private double health = 20;
    private double maxHealth = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    protected Player killer;

    public CraftLivingEntity(CraftWorld world, Location location, EntityType type, UUID uuid) {
        super(world, location, type, uuid);
    }

    @Override
    public void damage(double amount) {
        hurt(amount, null, DamageCause.CUSTOM);
    }

    /** Fires the damage event; unless it is cancelled, health goes down and at 0 the entity dies. */
    public void hurt(double amount, Entity damager, DamageCause cause) {
        if (isDead() || !isVulnerable()) {
            return;
        }
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, amount)
                : new EntityDamageByEntityEvent(damager, this, cause, amount);
        CraftServer.get().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        if (damager instanceof Player) {
            killer = (Player) damager;
        } else if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Player) {
            killer = (Player) ((Projectile) damager).getShooter();
        }
        // Each hit takes the event's damage in full, with no armour reduction and no invulnerable
        // ticks after a hit, unlike the server.
        health = Math.max(0, health - event.getDamage());
        if (health <= 0) {
            die();
        }
    }

    protected boolean isVulnerable() {
        return true;
    }

    /** A mob's death: the death event with its usual drops, which then fall where it died. */
    protected void die() {
        // Drops no experience and fixed item counts, unlike the server, where both are random.
        EntityDeathEvent event = new EntityDeathEvent(this, usualDrops(getType()), 0);
        CraftServer.get().getPluginManager().callEvent(event);
        for (ItemStack drop : event.getDrops()) {
            world.dropItemNaturally(location, drop);
        }
        remove();
    }

    static List<ItemStack> usualDrops(EntityType type) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        switch (type) {
            case COW:
                drops.add(new ItemStack(Material.RAW_BEEF, 2));
                drops.add(new ItemStack(Material.LEATHER, 1));
                break;
            case PIG:
                drops.add(new ItemStack(Material.PORK, 2));
                break;
            case CHICKEN:
                drops.add(new ItemStack(Material.RAW_CHICKEN, 1));
                drops.add(new ItemStack(Material.FEATHER, 1));
                break;
            case SHEEP:
                drops.add(new ItemStack(Material.MUTTON, 1));
                drops.add(new ItemStack(Material.WOOL, 1));
                break;
            case RABBIT:
                drops.add(new ItemStack(Material.RABBIT, 1));
                break;
            case ZOMBIE:
                drops.add(new ItemStack(Material.ROTTEN_FLESH, 1));
                break;
            case SKELETON:
                drops.add(new ItemStack(Material.BONE, 1));
                drops.add(new ItemStack(Material.ARROW, 1));
                break;
            case SPIDER:
                drops.add(new ItemStack(Material.STRING, 1));
                break;
            default:
                break;
        }
        return drops;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double value) {
        if (value < 0 || value > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + value + ")");
        }
        health = value;
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double value) {
        maxHealth = value;
        health = Math.min(health, value);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player value) {
        killer = value;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // Always replaces an effect of the same type and returns true, unlike the server, which
        // without force keeps an existing effect and returns false.
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    /** Nothing here reads back its visibility or gravity. */
    public static class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
        public CraftArmorStand(CraftWorld world, Location location) {
            super(world, location, EntityType.ARMOR_STAND, UUID.randomUUID());
        }

        @Override
        public void setVisible(boolean visible) {
        }

        @Override
        public void setGravity(boolean gravity) {
        }
    }

    public static class CraftBat extends CraftLivingEntity implements Bat {
        public CraftBat(CraftWorld world, Location location) {
            super(world, location, EntityType.BAT, UUID.randomUUID());
        }
    }
}
