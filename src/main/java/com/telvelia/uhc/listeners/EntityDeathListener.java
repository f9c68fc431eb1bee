/*
 * Alters death drops for two independent scenarios. With cutclean, each drop of a non-player
 * entity that is raw meat or fish becomes its cooked form. With bat, a player who kills a bat
 * rolls a number that may hurt them heavily or add a golden apple. Both checks run on every death,
 * so a bat's drops are cooked first and can then gain the apple.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDeathListener implements Listener
{
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e)
    {
        LivingEntity entity = e.getEntity();

        if (Main.getInstance().configManager.HasScenario("cutclean")) {
            // Player deaths are excluded, so a killed player's raw food drops unchanged.
            if(!(entity instanceof Player))
            {
                // Each stack is changed in place with setType, so the list keeps its size and
                // amounts, and items with no mapping pass through.
                for(ItemStack it : e.getDrops())
                {
                    if(it.getType() == Material.RAW_BEEF)
                    {
                        it.setType(Material.COOKED_BEEF);
                    }
                    else if(it.getType() == Material.RAW_FISH)
                    {
                        it.setType(Material.COOKED_FISH);
                    }
                    else if(it.getType() == Material.RAW_CHICKEN)
                    {
                        it.setType(Material.COOKED_CHICKEN);
                    }
                    else if(it.getType() == Material.MUTTON)
                    {
                        it.setType(Material.COOKED_MUTTON);
                    }
                    else if(it.getType() == Material.PORK)
                    {
                        it.setType(Material.GRILLED_PORK);
                    }
                    else if(it.getType() == Material.RABBIT)
                    {
                        it.setType(Material.COOKED_RABBIT);
                    }
                }
            }
        }

        if (Main.getInstance().configManager.HasScenario("bat")) {
            if(entity instanceof Bat)
            {
                if(entity.getKiller() != null)
                {
                    if(entity.getKiller() instanceof Player)
                    {
                        Player player = entity.getKiller();
                        // The roll is compared against thresholds: 10 or less damages the killer,
                        // 11 to 60 adds a golden apple, and above 60 does nothing. For example, 42
                        // skips the first branch and adds the apple.
                        int rdm = PlayerUtils.getRandom(1, 100);

                        if(rdm <= 10)
                        {
                            player.damage(player.getHealth() * 10);
                        }
                        else if(rdm <= 60)
                        {
                            e.getDrops().add(new ItemStack(Material.GOLDEN_APPLE));
                        }
                    }
                }
            }
        }

    }
}
