/*
 * Checks the settings menus and setters. Clicking through every settings page changes each value
 * and writes it to config.yml at once, setters clamp values outside their ranges, and each
 * scenario item toggles exactly its own scenario, glow and lore. The first test works through long
 * click sequences, described by their inline comments, and the expected numbers follow from the
 * defaults moved by those steps. Setters are exercised through a table of key, setter, getter and
 * bounds.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import com.telvelia.uhc.managers.ConfigManager;
import com.telvelia.uhc.other.UHCScenario;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class SettingsMenuTest extends ServerTest {
	
	/**
	 * Left-clicks each slot in turn as Host, in the menu that is open at that moment.
	 */
	private void click(int... slots) {
		for (int slot : slots)
			server.click("Host", slot, false);
	}
	
	@Test
	public void everySettingsPageChangesItsValueAndSavesItAtOnce() {
		CraftPlayer host = host();
		ConfigManager c = plugin().configManager;
		// Slot 8 of the hotbar, the comparator that ops get in the lobby, opens Configuration.
		click(8);
		assertEquals("Configuration", host.getOpenMenu().getTitle());
		click(10, 15, 31); // team size +1, back
		click(11, 10, 16, 31, 11, 12, 31, 12, 16, 31, 13, 15, 31, 31); // border: default +100, small -1, time +10min, shrink +1min
		click(12, 15, 31, 13, 11, 31, 14, 14, 31); // invulnerability +10s, PVP -1min, slots +1
		click(16, 12, 13, 16, 31, 14); // absorption off, apple +10, diamond limit on
		// A left click on slot 14 toggles the diamond limit; a right click opens its own page
		// instead.
		assertTrue(c.DiamondLimitEnabled());
		click(14);
		assertFalse(c.DiamondLimitEnabled());
		server.click("Host", 14, true);
		assertEquals("Diamond limit", host.getOpenMenu().getTitle());
		// The clicks from here on leave diamondLimit at 15, goldLimit at 10 and the gold limit
		// enabled, as checked below.
		click(15, 31);
		server.click("Host", 15, true);
		click(10, 31, 40);
		assertEquals("Configuration", host.getOpenMenu().getTitle());
		
		String[] keys = {"teamSize", "defaultBorderSize", "smallBorderSize", "borderTime", "borderShrinkTime", "invulnerabilityTime",
				"pvpTime", "currentSlots", "appleDropRate", "diamondLimit", "goldLimit"};
		// Worked from the steps: border 1000 + 100 = 1100 and slots 50 + 1 = 51; the other values
		// are their defaults moved as the inline comments say, for example PVP one minute lower at
		// 540 seconds.
		int[] values = {2, 1100, 149, 2400, 660, 30, 540, 51, 11, 15, 10};
		int[] actual = {c.GetTeamSize(), c.GetDefaultBorderSize(), c.GetSmallBorderSize(), c.GetBorderTime(), c.GetBorderShrinkTime(),
				c.GetInvulnerabilityTime(), c.GetPVPTime(), c.GetCurrentSlots(), c.GetAppleDropRate(), c.GetDiamondLimit(), c.GetGoldLimit()};
		YamlConfiguration file = file();
		for (int i = 0; i < keys.length; i++) {
			assertEquals(values[i], actual[i], keys[i]);
			// Each value is checked both in memory and on disk under game.<key>, so a change that
			// was not saved fails here.
			assertEquals(values[i], file.getInt("game." + keys[i]), keys[i]);
		}
		assertFalse(file.getBoolean("game.absorptionEnabled"));
		assertTrue(file.getBoolean("game.diamondLimitEnabled"));
		assertTrue(file.getBoolean("game.goldLimitEnabled"));
	}
	
	@Test
	public void settersClampOutOfRangeValuesToTheirBounds() {
		ConfigManager c = plugin().configManager;
		// Both limits are switched on before their setters are run through the table.
		c.SetDiamondLimitEnabled(true);
		c.SetGoldLimitEnabled(true);
		// Each row holds the config key, setter, getter, lowest allowed value and highest allowed
		// value.
		Object[][] rules = {
			{"teamSize", (IntConsumer) c::SetTeamSize, (IntSupplier) c::GetTeamSize, 1, 8},
			{"defaultBorderSize", (IntConsumer) c::SetDefaultBorderSize, (IntSupplier) c::GetDefaultBorderSize, 50, 5000},
			{"smallBorderSize", (IntConsumer) c::SetSmallBorderSize, (IntSupplier) c::GetSmallBorderSize, 50, 5000},
			{"borderTime", (IntConsumer) c::SetBorderTime, (IntSupplier) c::GetBorderTime, 120, 7200},
			{"borderShrinkTime", (IntConsumer) c::SetBorderShrinkTime, (IntSupplier) c::GetBorderShrinkTime, 60, 7200},
			{"invulnerabilityTime", (IntConsumer) c::SetInvulnerabilityTime, (IntSupplier) c::GetInvulnerabilityTime, 10, 60},
			{"pvpTime", (IntConsumer) c::SetPVPTime, (IntSupplier) c::GetPVPTime, 60, 7200},
			{"currentSlots", (IntConsumer) c::SetCurrentSlots, (IntSupplier) c::GetCurrentSlots, 2, 1000},
			{"appleDropRate", (IntConsumer) c::SetAppleDropRate, (IntSupplier) c::GetAppleDropRate, 1, 100},
			{"diamondLimit", (IntConsumer) c::SetDiamondLimit, (IntSupplier) c::GetDiamondLimit, 1, 1000},
			{"goldLimit", (IntConsumer) c::SetGoldLimit, (IntSupplier) c::GetGoldLimit, 1, 1000}};
		for (Object[] rule : rules) {
			IntConsumer set = (IntConsumer) rule[1];
			IntSupplier get = (IntSupplier) rule[2];
			int low = (Integer) rule[3], high = (Integer) rule[4];
			// One below the low bound reads back as the low bound, and one above the high bound as
			// the high bound; for example, team size 0 becomes 1 and 9 becomes 8. The high value
			// must also be on disk.
			set.accept(low - 1);
			assertEquals(low, get.getAsInt(), (String) rule[0]);
			set.accept(high + 1);
			assertEquals(high, get.getAsInt(), (String) rule[0]);
			assertEquals(high, file().getInt("game." + rule[0]), (String) rule[0]);
		}
	}
	
	@Test
	public void scenarioClicksToggleGlowAndLoreAndEachItemItsOwnScenario() {
		CraftPlayer host = host();
		server.chat("Host", "/config");
		// From /config, slot 15 opens the scenario list, whose slot 10 is barebones.
		click(15, 10);
		ItemStack barebones = host.getOpenMenu().getItem(10);
		assertTrue(plugin().configManager.HasScenario("barebones"));
		assertTrue(file().getBoolean("game.scenarios.barebones"));
		assertTrue(barebones.getItemMeta().hasEnchants());
		assertTrue(barebones.getItemMeta().getLore().contains("§aEnabled"));
		click(10);
		barebones = host.getOpenMenu().getItem(10);
		assertFalse(plugin().configManager.HasScenario("barebones"));
		// Turning a scenario off removes its key from the file rather than writing false.
		assertFalse(file().contains("game.scenarios.barebones"));
		assertFalse(barebones.getItemMeta().hasEnchants());
		assertTrue(barebones.getItemMeta().getLore().contains("§cDisabled"));
		
		int toggled = 0;
		// Goes through all 54 slots, skipping empty ones and arrows, and clicks each item on and
		// then off again; each click must turn on exactly one scenario, whose display name matches
		// the item's.
		for (int slot = 0; slot < 54; slot++) {
			ItemStack item = host.getOpenMenu().getItem(slot);
			if (item == null || item.getType() == Material.ARROW)
				continue;
			click(slot);
			assertEquals(1, plugin().configManager.GetScenariosCount(), item.getItemMeta().getDisplayName());
			// With only one scenario on, index 0 is the one just clicked.
			UHCScenario on = plugin().configManager.currentPreset.scenarios.get(0);
			assertEquals(item.getItemMeta().getDisplayName(), "§6" + on.GetDisplayName());
			assertTrue(host.getOpenMenu().getItem(slot).getItemMeta().hasEnchants(), on.GetName());
			click(slot);
			assertEquals(0, plugin().configManager.GetScenariosCount(), on.GetName());
			toggled++;
		}
		// Exactly 28 scenario items must have been found and toggled.
		assertEquals(28, toggled);
	}
}
