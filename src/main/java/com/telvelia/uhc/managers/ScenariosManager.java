/*
 * Applies scenario effects: UpdateScenarios refills food or clears fire for every online player
 * only at the moment it is called, so the effect lasts only if it is called again and again.
 * HasteyBoyItem adds DIG_SPEED level 3 to the given stack in place and returns the same stack.
 */
package com.telvelia.uhc.managers;

import com.telvelia.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ScenariosManager {
	
	public static void UpdateScenarios() {
		if (Main.getInstance().configManager.HasScenario("no_hunger")) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				player.setFoodLevel(20);
				player.setSaturation(20);
			}
		}
		
		if (Main.getInstance().configManager.HasScenario("fireless")) {
			for (Player player : Bukkit.getOnlinePlayers())
				player.setFireTicks(0);
		}
	}
	
	public static ItemStack HasteyBoyItem(ItemStack it) {
		ItemMeta itMeta = it.getItemMeta();
		itMeta.addEnchant(Enchantment.DIG_SPEED, 3, false);
		it.setItemMeta(itMeta);
		return it;
	}
}
