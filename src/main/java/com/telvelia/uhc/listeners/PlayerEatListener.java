/*
 * Reacts to players consuming items; only golden apples are handled. When absorption is disabled,
 * eating a golden apple is cancelled. One apple is then taken from the held stack by hand, and a
 * short regeneration effect is applied. With paranoia active, each golden apple eaten is broadcast
 * with the eater's block coordinates, including one that was cancelled above.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerEatListener implements Listener {

    @EventHandler
    public void onEat(PlayerItemConsumeEvent e){
        Player player = e.getPlayer();
        if(!Main.getInstance().configManager.GetAbsorptionEnabled() && e.getItem().getType() == Material.GOLDEN_APPLE){
            e.setCancelled(true);
            // Cancelling stops the normal consume, so the apple has to be removed from the held
            // stack here.
            RemoveGappleQuantity(player, 1);
            // Regeneration lasts 100 ticks, which is 5 seconds at 20 ticks per second, at
            // amplifier 1, which is level II; it is not ambient and shows particles.
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1, false, true));
        }

        if (Main.getInstance().configManager.HasScenario("paranoia") && e.getItem().getType() == Material.GOLDEN_APPLE){
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fa mangé une pomme en or en §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
            }else{
                Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fate a golden apple at §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
            }
        }
    }

    /**
     * Takes up to quantity golden apples from the held item only and does nothing if that item is
     * not a golden apple. For example, a stack of 3 with quantity 1 becomes 2, and a stack of
     * exactly 1 clears the held slot. When quantity exceeds the stack, the amount is set to 0 and
     * the remaining count is not taken from any other slot.
     */
    public void RemoveGappleQuantity(Player player, int quantity){
        // The slot index is kept because an exact match clears the slot instead of changing the
        // amount.
        int i = player.getInventory().getHeldItemSlot();
        ItemStack it = player.getItemInHand();
        if(it != null && it.getType() == Material.GOLDEN_APPLE){
            if(it.getAmount() > quantity){
                it.setAmount(it.getAmount() - quantity);
                quantity = 0;
            }else{
                if(it.getAmount() == quantity){
                    player.getInventory().clear(i);
                    quantity = 0;
                }else if(it.getAmount() < quantity){
                    quantity -= it.getAmount();
                    it.setAmount(0);
                }
            }
        }
    }

}
