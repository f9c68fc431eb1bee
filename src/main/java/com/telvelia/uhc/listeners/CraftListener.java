/*
 * Applies the crafting scenarios to the item in the result slot during the game. Enchantless
 * blocks enchantment tables and anvils, hastey_boys swaps crafted tools for the item
 * ScenariosManager builds, and paranoia broadcasts the crafter's position for golden apples and
 * diamond gear. The enchantless check returns early, so a blocked craft never reaches the other
 * two.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.managers.ScenariosManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class CraftListener implements Listener
{
    @EventHandler
    public void onCraft(CraftItemEvent e)
    {
        // Only players crafting during the game are handled, and a null result means there is
        // nothing to check.
        if (Main.getInstance().currentStatus != UHCStatus.GAME || !(e.getWhoClicked() instanceof Player) || e.getCurrentItem() == null)
        {
            return;
        }

        Player player = (Player) e.getWhoClicked();
        // Read once from the original result, so the paranoia check below uses the crafted type
        // even after hastey_boys replaces the item.
        Material type = e.getCurrentItem().getType();

        if (Main.getInstance().configManager.HasScenario("enchantless") && (type == Material.ENCHANTMENT_TABLE || type == Material.ANVIL))
        {
            // Cancelling keeps the result out of the player's inventory.
            e.setCancelled(true);
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                player.sendMessage("§cVous ne pouvez pas crafter cet objet (Enchantless)");
            }
            else
            {
                player.sendMessage("§cYou can't craft this item (Enchantless)");
            }
            return;
        }

        if (Main.getInstance().configManager.HasScenario("hastey_boys"))
        {
            if (type == Material.WOOD_PICKAXE || type == Material.STONE_PICKAXE || type == Material.IRON_PICKAXE || type == Material.GOLD_PICKAXE || type == Material.DIAMOND_PICKAXE
                    || type == Material.WOOD_AXE || type == Material.STONE_AXE || type == Material.IRON_AXE || type == Material.GOLD_AXE || type == Material.DIAMOND_AXE
                    || type == Material.WOOD_SPADE || type == Material.STONE_SPADE || type == Material.IRON_SPADE || type == Material.GOLD_SPADE || type == Material.DIAMOND_SPADE)
            {
                // Pickaxes, axes and shovels of every tier are replaced by what HasteyBoyItem
                // returns for the crafted stack. Swords and hoes are left as they are.
                e.setCurrentItem(ScenariosManager.HasteyBoyItem(e.getCurrentItem()));
            }
        }

        if (Main.getInstance().configManager.HasScenario("paranoia"))
        {
            // Golden apples and each diamond tool, weapon and armour piece are announced with the
            // crafter's block position, not the crafting table's.
            if (type == Material.GOLDEN_APPLE || type == Material.DIAMOND_SWORD || type == Material.DIAMOND_PICKAXE || type == Material.DIAMOND_AXE || type == Material.DIAMOND_SPADE || type == Material.DIAMOND_HOE
                    || type == Material.DIAMOND_HELMET || type == Material.DIAMOND_CHESTPLATE || type == Material.DIAMOND_LEGGINGS || type == Material.DIAMOND_BOOTS)
            {
                // The item is named after its material, e.g. DIAMOND_SWORD gives "diamond sword".
                String item = type.name().toLowerCase().replace("_", " ");
                if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                {
                    Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fa crafté §e" + item + "§f en §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
                }
                else
                {
                    Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fcrafted §e" + item + "§f at §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
                }
            }
        }
    }
}
