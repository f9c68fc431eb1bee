/*
 * Checks presets: saving the current settings from the presets menu, loading and deleting a
 * preset, and reading settings, scenarios, starting equipment and presets back after a server
 * restart. The tests drive the config menus by slot clicks and compare ConfigManager's state with
 * the menu items and with config.yml. From /config, slot 30 opens Presets; there slot 53 saves,
 * and a left or right click on slot 0 loads the first preset or asks to delete it.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvelia.uhc.managers.ConfigManager;
import com.telvelia.uhc.other.UHCItem;
import com.telvelia.uhc.other.UHCPreset;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class PresetsTest extends ServerTest {
	
	@Test
	public void anvilSavesAPresetLeftClickLoadsItAndRightClickDeletesItOnConfirm() {
		CraftPlayer host = host();
		ConfigManager c = plugin().configManager;
		c.SetTeamSize(4);
		c.AddScenario("timber");
		server.chat("Host", "/config");
		server.click("Host", 30, false);
		server.click("Host", 53, false);
		assertEquals("§6Preset n°1", host.getOpenMenu().getItem(0).getItemMeta().getDisplayName());
		assertTrue(host.getOpenMenu().getItem(0).getItemMeta().getLore().contains("§f- §eTimber"));
		// The live settings change after saving, yet preset 1 must still report team size 4.
		c.SetTeamSize(2);
		c.RemoveScenario("timber");
		assertEquals(4, c.GetPreset(1).teamSize);
		server.click("Host", 49, false);
		server.click("Host", 30, false);
		// The lore counts the preset's own scenario, timber, not the live settings, which now have
		// none.
		assertTrue(host.getOpenMenu().getItem(0).getItemMeta().getLore().contains("§fActive scenario(s): §e1"), "the preset's own scenarios are counted");
		
		// A left click loads the preset and returns to Configuration with team size 4 and timber
		// back on.
		server.click("Host", 0, false);
		assertEquals("Configuration", host.getOpenMenu().getTitle());
		assertEquals(4, c.GetTeamSize());
		assertTrue(c.HasScenario("timber"));
		
		server.click("Host", 30, false);
		// A right click opens the confirmation; slot 25 backs out and the preset stays.
		server.click("Host", 0, true);
		assertEquals("Delete preset", host.getOpenMenu().getTitle());
		server.click("Host", 25, false);
		assertEquals("Presets", host.getOpenMenu().getTitle());
		assertEquals(1, c.GetPresetCount());
		server.click("Host", 0, true);
		// Slot 19 confirms, and the preset leaves the menu, the count and config.yml.
		server.click("Host", 19, false);
		assertEquals("Presets", host.getOpenMenu().getTitle());
		assertEquals(0, c.GetPresetCount());
		assertNull(host.getOpenMenu().getItem(0));
		assertFalse(file().contains("presets.preset1"));
	}
	
	@Test
	public void settingsScenariosEquipmentAndPresetsReadBackAfterRestart() {
		host();
		ConfigManager c = plugin().configManager;
		c.SetTeamSize(3);
		c.SetPVPTime(900);
		c.SetAbsorptionEnabled(false);
		c.SetDiamondLimitEnabled(true);
		c.SetDiamondLimit(7);
		c.AddScenario("cutclean");
		c.AddScenario("no_fall");
		server.chat("Host", "/config");
		// These clicks, the given items and /finish set the starting equipment that is checked
		// after the restart.
		server.click("Host", 16, false);
		server.click("Host", 10, false);
		server.give("Host", "WOOL", 3, 14);
		server.give("Host", "IRON_HELMET", 1, 0);
		server.give("Host", "DIAMOND_SWORD", 1, 300);
		server.chat("Host", "/finish");
		server.chat("Host", "/config");
		server.click("Host", 30, false);
		server.click("Host", 53, false);
		// Everything asserted below must come from what was saved before this restart, for the
		// live preset and for saved preset 1 alike.
		server.restart();
		
		c = plugin().configManager;
		for (UHCPreset preset : new UHCPreset[] {c.currentPreset, c.GetPreset(1)}) {
			assertEquals(3, preset.teamSize);
			assertEquals(900, preset.pvpTime);
			assertFalse(preset.absorptionEnabled);
			assertTrue(preset.diamondLimitEnabled);
			assertEquals(7, preset.diamondLimit);
			assertEquals(2, preset.scenarios.size());
			assertEquals(3, preset.startingEquipment.size());
			for (UHCItem item : preset.startingEquipment) {
				// Slot 103 is where the helmet is expected.
				if (item.slot == 103) {
					assertEquals(Material.IRON_HELMET, item.it.getType());
				} else if (item.slot == 1) {
					// The sword was given with a damage value of 300, which must come back
					// unchanged.
					assertEquals(300, item.it.getDurability(), "the whole damage value");
				} else {
					// Any other entry must be the wool in slot 0: 3 items with data value 14.
					assertEquals(0, item.slot);
					assertEquals(Material.WOOL, item.it.getType());
					assertEquals(3, item.it.getAmount());
					assertEquals(14, item.it.getDurability());
				}
			}
		}
		assertTrue(c.HasScenario("cutclean") && c.HasScenario("no_fall"));
		assertEquals(1, c.GetPresetCount());
	}
}
