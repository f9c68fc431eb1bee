/*
 * Turns landed eggs into random mob spawns when the eggs scenario is on. Each projectile hit draws
 * one number from PlayerUtils.getRandom(1, 32), and a chain of comparisons maps it to one entity
 * type. That entity is spawned at the projectile's position in its world; the types cover hostile
 * mobs, passive animals, bosses and golems. Hits by other projectiles, and any hit while the
 * scenario is off, do nothing.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class EggListener implements Listener
{
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e)
    {
        // The scenario is checked first, so with it off no projectile type is inspected.
        if (Main.getInstance().configManager.HasScenario("eggs"))
        {
            // Only eggs qualify; arrows, snowballs and other projectiles pass through untouched.
            // The event is not cancelled, so whatever else the game does with the egg still
            // happens alongside the spawn.
            if(e.getEntity() instanceof Egg)
            {
                // One draw is made per hit. Each value from 1 to 32 selects exactly one branch
                // below, and a value outside that range matches no branch and spawns nothing.
                // Adding a mob means widening this range and adding a branch for the next number.
                int rdm = PlayerUtils.getRandom(1, 32);

                // Values 1 to 16 spawn mostly hostile or neutral mobs, such as creepers,
                // skeletons, blazes and guardians, with a bat at 13.
                if (rdm == 1) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.CREEPER);
                } else if (rdm == 2) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SKELETON);
                } else if (rdm == 3) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SPIDER);
                } else if (rdm == 4) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ZOMBIE);
                } else if (rdm == 5) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SLIME);
                } else if (rdm == 6) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.GHAST);
                } else if (rdm == 7) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.PIG_ZOMBIE);
                } else if (rdm == 8) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ENDERMAN);
                } else if (rdm == 9) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.CAVE_SPIDER);
                } else if (rdm == 10) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SILVERFISH);
                } else if (rdm == 11) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.BLAZE);
                } else if (rdm == 12) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.MAGMA_CUBE);
                } else if (rdm == 13) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.BAT);
                } else if (rdm == 14) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.WITCH);
                } else if (rdm == 15) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ENDERMITE);
                } else if (rdm == 16) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.GUARDIAN);
                } else if (rdm == 17) {
                    // Values 17 to 27 spawn passive animals and a villager: pig, sheep, cow,
                    // chicken, squid, wolf, mooshroom, ocelot, horse, rabbit and villager.
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.PIG);
                } else if (rdm == 18) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SHEEP);
                } else if (rdm == 19) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.COW);
                } else if (rdm == 20) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.CHICKEN);
                } else if (rdm == 21) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SQUID);
                } else if (rdm == 22) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.WOLF);
                } else if (rdm == 23) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.MUSHROOM_COW);
                } else if (rdm == 24) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.OCELOT);
                } else if (rdm == 25) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.HORSE);
                } else if (rdm == 26) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.RABBIT);
                } else if (rdm == 27) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.VILLAGER);
                } else if (rdm == 28) {
                    // Values 28 to 30 spawn boss-scale creatures (an ender dragon, a wither or a
                    // giant) at the egg's landing spot.
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ENDER_DRAGON);
                } else if (rdm == 29) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.WITHER);
                } else if (rdm == 30) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.GIANT);
                } else if (rdm == 31) {
                    // Values 31 and 32 spawn golems: an iron golem, or a snow golem through
                    // SNOWMAN.
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.IRON_GOLEM);
                } else if(rdm == 32) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SNOWMAN);
                }
            }
        }
    }
}
