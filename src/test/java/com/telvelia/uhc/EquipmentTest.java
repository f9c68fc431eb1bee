/*
 * Checks how the host edits the starting equipment and the kill drops. The host opens the other
 * settings menu and switches into a creative editing state, then gives the wanted items and runs
 * /finish to store them. Stored items are kept in the preset and in the config file by slot.
 * Right-clicking the same menu entry shows a preview, and the starting equipment is given at the
 * start while the kill drops fall on a kill.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.telvelia.uhc.other.UHCItem;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class EquipmentTest extends ServerTest {
	
	/** Opens "Other settings" and clicks the item in the given slot. */
	private void otherSettings(int slot, boolean right) {
		server.chat("Host", "/config");
		server.click("Host", 16, false);
		server.click("Host", slot, right);
	}
	
	@Test
	public void chestEditsTheStartingEquipmentFinishStoresItAndTheGameGivesIt() {
		CraftPlayer host = host();
		CraftPlayer alex = join("Alex");
		otherSettings(10, false);
		assertNull(host.getOpenMenu());
		assertEquals(GameMode.CREATIVE, host.getGameMode());
		// Editing closes the menu, puts the host in creative and takes away the hotbar item in
		// slot 8, so that item is not saved as equipment.
		assertNull(host.getInventory().getItem(8));
		server.give("Host", "STONE_SWORD", 1, 0);
		server.give("Host", "WOOL", 3, 14);
		server.give("Host", "IRON_CHESTPLATE", 1, 0);
		server.give("Host", "DIAMOND_BOOTS", 1, 0);
		server.chat("Host", "/finish");
		
		List<UHCItem> stored = plugin().configManager.currentPreset.startingEquipment;
		assertEquals(4, stored.size());
		// Hotbar slots keep their index, and armour is stored from 100 upward: boots at 100 and
		// chestplate at 102. The list comes out in slot order, not in the order the items were
		// given.
		int[] slots = {0, 1, 100, 102};
		Material[] types = {Material.STONE_SWORD, Material.WOOL, Material.DIAMOND_BOOTS, Material.IRON_CHESTPLATE};
		for (int i = 0; i < 4; i++) {
			assertEquals(slots[i], stored.get(i).slot);
			assertEquals(types[i], stored.get(i).it.getType());
			// The file key is built from the slot number, and the material is stored as its
			// numeric id.
			assertEquals(types[i].getId(), file().getInt("game.startingEquipment.item" + slots[i] + ".material"));
		}
		assertEquals(14, file().getInt("game.startingEquipment.item1.data"));
		// The wool's data value 14 and its amount of 3 are stored next to the material.
		assertEquals(3, file().getInt("game.startingEquipment.item1.amount"));
		assertEquals(GameMode.ADVENTURE, host.getGameMode());
		assertEquals(Material.REDSTONE_COMPARATOR, host.getInventory().getItem(8).getType());
		assertNull(host.getInventory().getItem(0));
		// /finish puts the host back in adventure, gives back the slot 8 item and clears the items
		// used for editing.
		assertNull(host.getInventory().getChestplate());
		assertTrue(host.messages.contains("§aThe starting equipment has been saved"));
		
		otherSettings(10, true);
		assertEquals("Starting equipment", host.getOpenMenu().getTitle());
		assertEquals(Material.STONE_SWORD, host.getOpenMenu().getItem(9).getType());
		assertEquals(3, host.getOpenMenu().getItem(10).getAmount());
		assertEquals(Material.IRON_CHESTPLATE, host.getOpenMenu().getItem(2).getType());
		// In the preview, inventory slot i is shown at 9 + i and armour slot 100 + n at n:
		// chestplate 102 at 2, boots 100 at 0.
		assertEquals(Material.DIAMOND_BOOTS, host.getOpenMenu().getItem(0).getType());
		
		startGame();
		assertEquals(Material.STONE_SWORD, alex.getInventory().getItem(0).getType());
		assertEquals(new ItemStack(Material.WOOL, 3, (short) 14), alex.getInventory().getItem(1));
		assertEquals(Material.IRON_CHESTPLATE, alex.getInventory().getChestplate().getType());
		assertEquals(Material.DIAMOND_BOOTS, alex.getInventory().getBoots().getType());
	}
	
	@Test
	public void killDropsEditedWithTheGoldSwordFallWhereAKilledPlayerDies() {
		CraftPlayer host = host();
		join("Alex");
		otherSettings(11, false);
		assertEquals(GameMode.CREATIVE, host.getGameMode());
		server.give("Host", "GOLDEN_APPLE", 2, 0);
		server.chat("Host", "/finish");
		assertEquals(Material.GOLDEN_APPLE, plugin().configManager.currentPreset.deathDrops.get(0).it.getType());
		assertEquals(Material.GOLDEN_APPLE.getId(), file().getInt("game.deathDrops.item0.material"));
		// Saving kill drops leaves the starting equipment untouched.
		assertTrue(plugin().configManager.currentPreset.startingEquipment.isEmpty());
		assertTrue(host.messages.contains("§aThe kill drops have been saved"));
		assertEquals(Material.REDSTONE_COMPARATOR, host.getInventory().getItem(8).getType());
		otherSettings(11, true);
		assertEquals("Kill drops", host.getOpenMenu().getTitle());
		assertEquals(Material.GOLDEN_APPLE, host.getOpenMenu().getItem(9).getType());
		
		plugin().configManager.SetPVPTime(60);
		startGame();
		server.waitSeconds(60);
		kill("Host", "Alex");
		assertEquals(GameMode.SPECTATOR, server.getPlayer("Alex").getGameMode());
		// The two apples drop as one stack of 2.
		assertEquals(Arrays.asList("GOLDEN_APPLE x2"), drops());
	}
	
	@Test
	public void finishDoesNothingForAPlayerWhoEditsNothing() {
		CraftPlayer host = host();
		server.give("Host", "DIAMOND", 1, 0);
		int messages = host.messages.size();
		server.chat("Host", "/finish");
		assertEquals(messages, host.messages.size());
		assertEquals(Material.DIAMOND, host.getInventory().getItem(0).getType());
		assertTrue(plugin().configManager.currentPreset.startingEquipment.isEmpty());
		assertTrue(plugin().configManager.currentPreset.deathDrops.isEmpty());
		// Without an edit in progress /finish sends nothing, keeps the inventory and writes
		// nothing to the file.
		assertFalse(file().contains("game.startingEquipment"));
	}
}
