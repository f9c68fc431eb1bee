/*
 * Keeps the plugin's game settings in memory and mirrors them to the plugin configuration file.
 * LoadConfig fills the language, the mutable currentPreset and the list of saved presets from the
 * "settings", "game" and "presets" sections. SaveConfig writes the same state back, wiping each
 * list section before rewriting it, then flushes to disk. Every setter changes currentPreset,
 * clamps numbers to a fixed range where one applies, and saves at once, so the file follows each
 * edit. SaveCurrentPreset and UsePreset copy between currentPreset and the presets list, then save
 * and reload, which rebuilds the list from the file.
 */
package com.telvelia.uhc.managers;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.other.UHCItem;
import com.telvelia.uhc.other.UHCPreset;
import com.telvelia.uhc.other.UHCScenario;
import com.telvelia.uhc.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * Holds no configuration object of its own; every read and write goes through
 * Main.getInstance().getConfig(), so it can only be used once the plugin instance exists.
 */
public class ConfigManager {
	/**
	 * English until LoadConfig reads settings.language; SaveConfig writes it back through
	 * Language.getName.
	 */
	private Language lang = Language.ENGLISH;
	/**
	 * The live settings that the setters edit and that the game section mirrors; LoadConfig
	 * refills this same object in place rather than creating a new one.
	 */
	public UHCPreset currentPreset = new UHCPreset("current");
	/**
	 * Saved presets, one per key under the presets section; LoadConfig clears it and rebuilds it
	 * with new objects, and SaveCurrentPreset stops adding at 45.
	 */
	public List<UHCPreset> presets = new ArrayList<UHCPreset>();
	
	/**
	 * Reads the whole configuration into memory, replacing list contents rather than merging into
	 * them. Missing keys come back as Bukkit's getter defaults, so an absent number loads as 0 and
	 * an absent flag as false unless a defaults section supplies one. Nothing here clamps loaded
	 * values to the setters' ranges.
	 */
	public void LoadConfig() {
		lang = Language.getLanguage(Main.getInstance().getConfig().getString("settings.language"));
		
		currentPreset.teamSize = Main.getInstance().getConfig().getInt("game.teamSize");
		currentPreset.defaultBorderSize = Main.getInstance().getConfig().getInt("game.defaultBorderSize");
		currentPreset.smallBorderSize = Main.getInstance().getConfig().getInt("game.smallBorderSize");
		currentPreset.borderTime = Main.getInstance().getConfig().getInt("game.borderTime");
		currentPreset.borderShrinkTime = Main.getInstance().getConfig().getInt("game.borderShrinkTime");
		currentPreset.invulnerabilityTime = Main.getInstance().getConfig().getInt("game.invulnerabilityTime");
		currentPreset.pvpTime = Main.getInstance().getConfig().getInt("game.pvpTime");
		currentPreset.currentSlots = Main.getInstance().getConfig().getInt("game.currentSlots");
		
		currentPreset.displayName = Main.getInstance().getConfig().getString("game.displayName");
		
		currentPreset.absorptionEnabled = Main.getInstance().getConfig().getBoolean("game.absorptionEnabled");
		
		currentPreset.appleDropRate = Main.getInstance().getConfig().getInt("game.appleDropRate");
		currentPreset.diamondLimitEnabled = Main.getInstance().getConfig().getBoolean("game.diamondLimitEnabled");
		currentPreset.diamondLimit = Main.getInstance().getConfig().getInt("game.diamondLimit");
		currentPreset.goldLimitEnabled = Main.getInstance().getConfig().getBoolean("game.goldLimitEnabled");
		currentPreset.goldLimit = Main.getInstance().getConfig().getInt("game.goldLimit");
		
		// Scenarios are stored as keys only; the value under each key is never read, so an entry
		// set to false still loads.
		currentPreset.scenarios.clear();
		// getConfigurationSection returns null when the section is absent, so a file without
		// scenarios yields an empty list instead of a NullPointerException.
		if (Main.getInstance().getConfig().getConfigurationSection("game.scenarios") != null) {
			for (String scenarioString : Main.getInstance().getConfig().getConfigurationSection("game.scenarios").getKeys(false)) {
				currentPreset.scenarios.add(new UHCScenario(scenarioString));
			}
		}
		
		currentPreset.startingEquipment.clear();
		if (Main.getInstance().getConfig().getConfigurationSection("game.startingEquipment") != null) {
			// Each child key is one item whose key name is ignored; its material, amount, data and
			// slot sub-keys build the entry. SaveConfig names these keys "item" plus the slot, so
			// slot 0 is stored as item0.
			for (String startingEquipmentString : Main.getInstance().getConfig().getConfigurationSection("game.startingEquipment").getKeys(false)) {
				int itId = Main.getInstance().getConfig().getInt("game.startingEquipment." + startingEquipmentString + ".material");
				int itAmount = Main.getInstance().getConfig().getInt("game.startingEquipment." + startingEquipmentString + ".amount");
				// The int is narrowed to short, so a data value outside the short range wraps,
				// e.g. 40000 reads back as 40000 - 65536 = -25536.
				short itData = (short) Main.getInstance().getConfig().getInt("game.startingEquipment." + startingEquipmentString + ".data");
				ItemStack it = new ItemStack(itId, itAmount, itData);
				currentPreset.startingEquipment.add(new UHCItem(Main.getInstance().getConfig().getInt("game.startingEquipment." + startingEquipmentString + ".slot"), it));
			}
		}
		
		currentPreset.deathDrops.clear();
		if (Main.getInstance().getConfig().getConfigurationSection("game.deathDrops") != null) {
			// Death drops use the same item layout as starting equipment: material, amount, data
			// and slot under one key per item.
			for (String deathDropString : Main.getInstance().getConfig().getConfigurationSection("game.deathDrops").getKeys(false)) {
				int itId = Main.getInstance().getConfig().getInt("game.deathDrops." + deathDropString + ".material");
				int itAmount = Main.getInstance().getConfig().getInt("game.deathDrops." + deathDropString + ".amount");
				short itData = (short) Main.getInstance().getConfig().getInt("game.deathDrops." + deathDropString + ".data");
				ItemStack it = new ItemStack(itId, itAmount, itData);
				currentPreset.deathDrops.add(new UHCItem(Main.getInstance().getConfig().getInt("game.deathDrops." + deathDropString + ".slot"), it));
			}
		}
		
		// The old preset objects are dropped, so any reference added to the list before this call,
		// such as the one SaveCurrentPreset adds, is no longer in it afterwards.
		presets.clear();
		if (Main.getInstance().getConfig().getConfigurationSection("presets") != null) {
			for (String presetString : Main.getInstance().getConfig().getConfigurationSection("presets").getKeys(false)) {
				// The key under presets becomes the preset's name, matching how SaveConfig keys
				// each preset by presetName.
				UHCPreset preset = new UHCPreset(presetString);
				
				preset.teamSize = Main.getInstance().getConfig().getInt("presets." + presetString + ".teamSize");
				preset.defaultBorderSize = Main.getInstance().getConfig().getInt("presets." + presetString + ".defaultBorderSize");
				preset.smallBorderSize = Main.getInstance().getConfig().getInt("presets." + presetString + ".smallBorderSize");
				preset.borderTime = Main.getInstance().getConfig().getInt("presets." + presetString + ".borderTime");
				preset.borderShrinkTime = Main.getInstance().getConfig().getInt("presets." + presetString + ".borderShrinkTime");
				preset.invulnerabilityTime = Main.getInstance().getConfig().getInt("presets." + presetString + ".invulnerabilityTime");
				preset.pvpTime = Main.getInstance().getConfig().getInt("presets." + presetString + ".pvpTime");
				preset.currentSlots = Main.getInstance().getConfig().getInt("presets." + presetString + ".currentSlots");
				
				preset.displayName = Main.getInstance().getConfig().getString("presets." + presetString + ".displayName");
				
				preset.absorptionEnabled = Main.getInstance().getConfig().getBoolean("presets." + presetString + ".absorptionEnabled");
				
				preset.appleDropRate = Main.getInstance().getConfig().getInt("presets." + presetString + ".appleDropRate");
				preset.diamondLimitEnabled = Main.getInstance().getConfig().getBoolean("presets." + presetString + ".diamondLimitEnabled");
				preset.diamondLimit = Main.getInstance().getConfig().getInt("presets." + presetString + ".diamondLimit");
				preset.goldLimitEnabled = Main.getInstance().getConfig().getBoolean("presets." + presetString + ".goldLimitEnabled");
				preset.goldLimit = Main.getInstance().getConfig().getInt("presets." + presetString + ".goldLimit");
				
				preset.scenarios.clear();
				// A preset's scenarios follow the game section's rule: only the keys are read,
				// never their values.
				if (Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".scenarios") != null) {
					for (String scenarioString : Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".scenarios").getKeys(false)) {
						preset.scenarios.add(new UHCScenario(scenarioString));
					}
				}
				
				// Equipment and drops for a preset use the same per-item layout as the game
				// section, nested under the preset's key.
				if (Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".startingEquipment") != null) {
					for (String startingEquipmentString : Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".startingEquipment").getKeys(false)) {
						int itId = Main.getInstance().getConfig().getInt("presets." + presetString + ".startingEquipment." + startingEquipmentString + ".material");
						int itAmount = Main.getInstance().getConfig().getInt("presets." + presetString + ".startingEquipment." + startingEquipmentString + ".amount");
						short itData = (short) Main.getInstance().getConfig().getInt("presets." + presetString + ".startingEquipment." + startingEquipmentString + ".data");
						ItemStack it = new ItemStack(itId, itAmount, itData);
						preset.startingEquipment.add(new UHCItem(Main.getInstance().getConfig().getInt("presets." + presetString + ".startingEquipment." + startingEquipmentString + ".slot"), it));
					}
				}
				
				if (Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".deathDrops") != null) {
					for (String deathDropString : Main.getInstance().getConfig().getConfigurationSection("presets." + presetString + ".deathDrops").getKeys(false)) {
						int itId = Main.getInstance().getConfig().getInt("presets." + presetString + ".deathDrops." + deathDropString + ".material");
						int itAmount = Main.getInstance().getConfig().getInt("presets." + presetString + ".deathDrops." + deathDropString + ".amount");
						short itData = (short) Main.getInstance().getConfig().getInt("presets." + presetString + ".deathDrops." + deathDropString + ".data");
						ItemStack it = new ItemStack(itId, itAmount, itData);
						preset.deathDrops.add(new UHCItem(Main.getInstance().getConfig().getInt("presets." + presetString + ".deathDrops." + deathDropString + ".slot"), it));
					}
				} 
				
				presets.add(preset);
			}
		}
		
		// Every reload ends here, so any call that reloads, including SaveCurrentPreset and
		// UsePreset, also runs ClearAllTeams.
		Main.getInstance().playersManager.ClearAllTeams();
	}
	
	/**
	 * Writes every in-memory value into the loaded configuration and only then flushes it with
	 * saveConfig. An exception part way leaves the file as it was, though the in-memory
	 * configuration is already partly changed.
	 */
	public void SaveConfig() {
		Main.getInstance().getConfig().set("settings.language", Language.getName(lang));
		Main.getInstance().getConfig().set("game.teamSize", currentPreset.teamSize);
		Main.getInstance().getConfig().set("game.defaultBorderSize", currentPreset.defaultBorderSize);
		Main.getInstance().getConfig().set("game.smallBorderSize", currentPreset.smallBorderSize);
		Main.getInstance().getConfig().set("game.borderTime", currentPreset.borderTime);
		Main.getInstance().getConfig().set("game.borderShrinkTime", currentPreset.borderShrinkTime);
		Main.getInstance().getConfig().set("game.invulnerabilityTime", currentPreset.invulnerabilityTime);
		Main.getInstance().getConfig().set("game.pvpTime", currentPreset.pvpTime);
		Main.getInstance().getConfig().set("game.currentSlots", currentPreset.currentSlots);
		
		Main.getInstance().getConfig().set("game.displayName", currentPreset.displayName);
		
		Main.getInstance().getConfig().set("game.absorptionEnabled", currentPreset.absorptionEnabled);
		
		Main.getInstance().getConfig().set("game.appleDropRate", currentPreset.appleDropRate);
		Main.getInstance().getConfig().set("game.diamondLimitEnabled", currentPreset.diamondLimitEnabled);
		Main.getInstance().getConfig().set("game.diamondLimit", currentPreset.diamondLimit);
		Main.getInstance().getConfig().set("game.goldLimitEnabled", currentPreset.goldLimitEnabled);
		Main.getInstance().getConfig().set("game.goldLimit", currentPreset.goldLimit);
		
		// Existing scenario keys are set to null first so that scenarios removed from the list
		// also vanish from the file; without this, LoadConfig would bring them back.
		if (Main.getInstance().getConfig().getConfigurationSection("game.scenarios") != null) {
			for (String scenarioString : Main.getInstance().getConfig().getConfigurationSection("game.scenarios").getKeys(false)) {
				Main.getInstance().getConfig().set("game.scenarios." + scenarioString, null);
			}
		}
		// Each scenario is written as its name with the value true; only the key matters on
		// reload.
		for (UHCScenario scenario : currentPreset.scenarios) {
			Main.getInstance().getConfig().set("game.scenarios." + scenario.GetName(), true);
		}
		
		// Old item keys are removed for the same reason as the scenarios: items dropped from the
		// list must not survive in the file.
		if (Main.getInstance().getConfig().getConfigurationSection("game.startingEquipment") != null) {
			for (String startingEquipmentString : Main.getInstance().getConfig().getConfigurationSection("game.startingEquipment").getKeys(false)) {
				Main.getInstance().getConfig().set("game.startingEquipment." + startingEquipmentString, null);
			}
		}
		// Keys are built from the slot, so two items in the same slot share one key and the later
		// item's values overwrite the earlier's. For example, two items in slot 3 both write
		// item3, leaving one entry on reload.
		for (UHCItem startingEquipment : currentPreset.startingEquipment) {
			Main.getInstance().getConfig().set("game.startingEquipment." + "item" + startingEquipment.slot + ".slot", startingEquipment.slot);
			Main.getInstance().getConfig().set("game.startingEquipment." + "item" + startingEquipment.slot + ".material", startingEquipment.it.getTypeId());
			Main.getInstance().getConfig().set("game.startingEquipment." + "item" + startingEquipment.slot + ".amount", startingEquipment.it.getAmount());
			// The data value is written from the item's whole damage value and read back as a
			// short by LoadConfig.
			Main.getInstance().getConfig().set("game.startingEquipment." + "item" + startingEquipment.slot + ".data", startingEquipment.it.getDurability());
		}
		
		// Stale death drop keys are removed before rewriting, as with starting equipment.
		if (Main.getInstance().getConfig().getConfigurationSection("game.deathDrops") != null) {
			for (String deathDropString : Main.getInstance().getConfig().getConfigurationSection("game.deathDrops").getKeys(false)) {
				Main.getInstance().getConfig().set("game.deathDrops." + deathDropString, null);
			}
		}
		// Death drops are also keyed by slot, so duplicates in one slot collapse to a single
		// stored entry.
		for (UHCItem deathDrop : currentPreset.deathDrops) {
			Main.getInstance().getConfig().set("game.deathDrops." + "item" + deathDrop.slot + ".slot", deathDrop.slot);
			Main.getInstance().getConfig().set("game.deathDrops." + "item" + deathDrop.slot + ".material", deathDrop.it.getTypeId());
			Main.getInstance().getConfig().set("game.deathDrops." + "item" + deathDrop.slot + ".amount", deathDrop.it.getAmount());
			Main.getInstance().getConfig().set("game.deathDrops." + "item" + deathDrop.slot + ".data", deathDrop.it.getDurability());
		}
		
		// The whole presets section is wiped and rebuilt from the list, so a preset removed from
		// the list disappears from the file on this save.
		if (Main.getInstance().getConfig().getConfigurationSection("presets") != null) {
			for (String scenarioString : Main.getInstance().getConfig().getConfigurationSection("presets").getKeys(false)) {
				Main.getInstance().getConfig().set("presets." + scenarioString, null);
			}
		}
		// Each preset is keyed by presetName; two presets with the same name write to the same
		// keys, the later one's values winning where keys match.
		for (UHCPreset preset : presets) {
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".teamSize", preset.teamSize);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".defaultBorderSize", preset.defaultBorderSize);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".smallBorderSize", preset.smallBorderSize);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".borderTime", preset.borderTime);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".borderShrinkTime", preset.borderShrinkTime);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".invulnerabilityTime", preset.invulnerabilityTime);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".pvpTime", preset.pvpTime);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".currentSlots", preset.currentSlots);
			
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".displayName", preset.displayName);
			
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".absorptionEnabled", preset.absorptionEnabled);
			
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".appleDropRate", preset.appleDropRate);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".diamondLimitEnabled", preset.diamondLimitEnabled);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".diamondLimit", preset.diamondLimit);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".goldLimitEnabled", preset.goldLimitEnabled);
			Main.getInstance().getConfig().set("presets." + preset.presetName + ".goldLimit", preset.goldLimit);

			
			if (Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".scenarios") != null) {
				for (String scenarioString : Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".scenarios").getKeys(false)) {
					Main.getInstance().getConfig().set("presets." + preset.presetName + ".scenarios." + scenarioString, null);
				}
			}
			for (UHCScenario scenario : preset.scenarios) {
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".scenarios." + scenario.GetName(), true);
			}
			
			if (Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".startingEquipment") != null) {
				for (String startingEquipmentString : Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".startingEquipment").getKeys(false)) {
					Main.getInstance().getConfig().set("presets." + preset.presetName + ".startingEquipment." + startingEquipmentString, null);
				}
			}
			for (UHCItem startingEquipment : preset.startingEquipment) {
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".startingEquipment." + "item" + startingEquipment.slot + ".slot", startingEquipment.slot);
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".startingEquipment." + "item" + startingEquipment.slot + ".material", startingEquipment.it.getTypeId());
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".startingEquipment." + "item" + startingEquipment.slot + ".amount", startingEquipment.it.getAmount());
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".startingEquipment." + "item" + startingEquipment.slot + ".data", startingEquipment.it.getDurability());
			}
			
			if (Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".deathDrops") != null) {
				for (String deathDropString : Main.getInstance().getConfig().getConfigurationSection("presets." + preset.presetName + ".deathDrops").getKeys(false)) {
					Main.getInstance().getConfig().set("presets." + preset.presetName + ".deathDrops." + deathDropString, null);
				}
			}
			for (UHCItem deathDrop : preset.deathDrops) {
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".deathDrops." + "item" + deathDrop.slot + ".slot", deathDrop.slot);
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".deathDrops." + "item" + deathDrop.slot + ".material", deathDrop.it.getTypeId());
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".deathDrops." + "item" + deathDrop.slot + ".amount", deathDrop.it.getAmount());
				Main.getInstance().getConfig().set("presets." + preset.presetName + ".deathDrops." + "item" + deathDrop.slot + ".data", deathDrop.it.getDurability());
			}
		}
		
		// Flushes to the plugin's config file. Every setter reaches this line, so each single
		// change rewrites the whole file, not just its own key.
		Main.getInstance().saveConfig();
	}
	
	/*
	 * 
	 * 		SETTINGS
	 * 
	 */
	
	public Language GetLanguage() {
		return lang;
	}
	/**
	 * Persists at once through SaveConfig, which rewrites every setting along with the language.
	 */
	public void SetLanguage(Language value) {
		lang = value;
		SaveConfig();
	}
	
	/*
	 * 
	 * 		NUMERICS
	 * 
	 */
	
	public int GetTeamSize() {
		return currentPreset.teamSize;
	}
	/**
	 * Clamped to 1..8, e.g. 0 becomes 1 and 12 becomes 8. ClearAllTeams runs after the save, as it
	 * also does at the end of LoadConfig.
	 */
	public void SetTeamSize(int value) {
		currentPreset.teamSize = value;
		if (currentPreset.teamSize < 1) { currentPreset.teamSize = 1; }
		if (currentPreset.teamSize > 8) { currentPreset.teamSize = 8; }
		SaveConfig();
		Main.getInstance().playersManager.ClearAllTeams();
	}

	public int GetDefaultBorderSize() {
		return currentPreset.defaultBorderSize;
	}
	/**
	 * Clamped to 50..5000, e.g. 20 becomes 50 and 8000 becomes 5000. Nothing here keeps it larger
	 * than the small border size.
	 */
	public void SetDefaultBorderSize(int value) {
		currentPreset.defaultBorderSize = value;
		if (currentPreset.defaultBorderSize < 50) { currentPreset.defaultBorderSize = 50; }
		if (currentPreset.defaultBorderSize > 5000) { currentPreset.defaultBorderSize = 5000; }
		SaveConfig();
	}

	public int GetSmallBorderSize() {
		return currentPreset.smallBorderSize;
	}
	/**
	 * Same 50..5000 range as the default border, checked independently of it.
	 */
	public void SetSmallBorderSize(int value) {
		currentPreset.smallBorderSize = value;
		if (currentPreset.smallBorderSize < 50) { currentPreset.smallBorderSize = 50; }
		if (currentPreset.smallBorderSize > 5000) { currentPreset.smallBorderSize = 5000; }
		SaveConfig();
	}
	
	public int GetBorderTime() {
		return currentPreset.borderTime;
	}
	/**
	 * Clamped to 120..7200, e.g. 60 becomes 120.
	 */
	public void SetBorderTime(int value) {
		currentPreset.borderTime = value;
		if (currentPreset.borderTime < 120) { currentPreset.borderTime = 120; }
		if (currentPreset.borderTime > 7200) { currentPreset.borderTime = 7200; }
		SaveConfig();
	}
	
	public int GetBorderShrinkTime() {
		return currentPreset.borderShrinkTime;
	}
	/**
	 * Clamped to 60..7200, e.g. 30 becomes 60 and 9000 becomes 7200.
	 */
	public void SetBorderShrinkTime(int value) {
		currentPreset.borderShrinkTime = value;
		if (currentPreset.borderShrinkTime < 60) { currentPreset.borderShrinkTime = 60; }
		if (currentPreset.borderShrinkTime > 7200) { currentPreset.borderShrinkTime = 7200; }
		SaveConfig();
	}
	
	public int GetInvulnerabilityTime() {
		return currentPreset.invulnerabilityTime;
	}
	/**
	 * Clamped to 10..60, e.g. 90 becomes 60.
	 */
	public void SetInvulnerabilityTime(int value) {
		currentPreset.invulnerabilityTime = value;
		if (currentPreset.invulnerabilityTime < 10) { currentPreset.invulnerabilityTime = 10; }
		if (currentPreset.invulnerabilityTime > 60) { currentPreset.invulnerabilityTime = 60; }
		SaveConfig();
	}
	
	public int GetPVPTime() {
		return currentPreset.pvpTime;
	}
	/**
	 * Clamped to 60..7200; there is no check against the invulnerability time.
	 */
	public void SetPVPTime(int value) {
		currentPreset.pvpTime = value;
		if (currentPreset.pvpTime < 60) { currentPreset.pvpTime = 60; }
		if (currentPreset.pvpTime > 7200) { currentPreset.pvpTime = 7200; }
		SaveConfig();
	}
	
	public int GetCurrentSlots() {
		return currentPreset.currentSlots;
	}
	/**
	 * Clamped to 2..1000, e.g. 1 becomes 2.
	 */
	public void SetCurrentSlots(int value) {
		currentPreset.currentSlots = value;
		if (currentPreset.currentSlots < 2) { currentPreset.currentSlots = 2; }
		if (currentPreset.currentSlots > 1000) { currentPreset.currentSlots = 1000; }
		SaveConfig();
	}

	public String GetDisplayName() {
		return currentPreset.displayName;
	}
	/**
	 * No check is made. With Bukkit, setting a path to null removes it, so a null name deletes
	 * game.displayName on save.
	 */
	public void SetDisplayName(String value) {
		currentPreset.displayName = value;
		SaveConfig();
	}
	
	/*
	 * 
	 * 		TOGGLES
	 * 
	 */
	
	public boolean GetAbsorptionEnabled() {
		return currentPreset.absorptionEnabled;
	}
	/**
	 * Toggles carry no range; the value is stored and saved as given.
	 */
	public void SetAbsorptionEnabled(boolean value) {
		currentPreset.absorptionEnabled = value;
		SaveConfig();
	}
	
	public int GetAppleDropRate() {
		return currentPreset.appleDropRate;
	}
	/**
	 * Clamped to 1..100, e.g. 0 becomes 1 and 150 becomes 100.
	 */
	public void SetAppleDropRate(int value) {
		currentPreset.appleDropRate = value;
		if (currentPreset.appleDropRate < 1) { currentPreset.appleDropRate = 1; }
		if (currentPreset.appleDropRate > 100) { currentPreset.appleDropRate = 100; }
		SaveConfig();
	}
	
	public boolean DiamondLimitEnabled() {
		return currentPreset.diamondLimitEnabled;
	}
	public void SetDiamondLimitEnabled(boolean value) {
		currentPreset.diamondLimitEnabled = value;
		SaveConfig();
	}
	/**
	 * While the limit is disabled this returns 1 whatever is stored, e.g. a stored 16 with the
	 * flag off yields 1. The stored value is kept for when the flag is turned back on.
	 */
	public int GetDiamondLimit() {
		if (currentPreset.diamondLimitEnabled)
			return currentPreset.diamondLimit;
		else
			return 1;
	}
	/**
	 * When enabled, the text is the "§a" formatting prefix followed by the number, e.g. "§a16".
	 * When disabled, the text comes from PlayerUtils.booleanConverter(false).
	 */
	public String GetDiamondLimitLabel() {
		if (currentPreset.diamondLimitEnabled) return "§a" + currentPreset.diamondLimit;
		else return PlayerUtils.booleanConverter(currentPreset.diamondLimitEnabled);
	}
	/**
	 * Clamped to 1..1000. Setting a limit does not turn the limit flag on.
	 */
	public void SetDiamondLimit(int value) {
		currentPreset.diamondLimit = value;
		if (currentPreset.diamondLimit < 1) { currentPreset.diamondLimit = 1; }
		if (currentPreset.diamondLimit > 1000) { currentPreset.diamondLimit = 1000; }
		SaveConfig();
	}
	
	
	public boolean GoldLimitEnabled() {
		return currentPreset.goldLimitEnabled;
	}
	public void SetGoldLimitEnabled(boolean value) {
		currentPreset.goldLimitEnabled = value;
		SaveConfig();
	}
	/**
	 * Mirrors GetDiamondLimit: 1 while disabled, the stored limit otherwise.
	 */
	public int GetGoldLimit() {
		if (currentPreset.goldLimitEnabled)
			return currentPreset.goldLimit;
		else
			return 1;
	}
	/**
	 * Built the same way as the diamond label, from goldLimit and goldLimitEnabled.
	 */
	public String GetGoldLimitLabel() {
		if (currentPreset.goldLimitEnabled) return "§a" + currentPreset.goldLimit;
		else return PlayerUtils.booleanConverter(currentPreset.goldLimitEnabled);
	}
	/**
	 * Clamped to 1..1000, e.g. 0 becomes 1 and 5000 becomes 1000.
	 */
	public void SetGoldLimit(int value) {
		currentPreset.goldLimit = value;
		if (currentPreset.goldLimit < 1) { currentPreset.goldLimit = 1; }
		if (currentPreset.goldLimit > 1000) { currentPreset.goldLimit = 1000; }
		SaveConfig();
	}

	/**
	 * Matching ignores case, so "Speed" finds a stored "speed".
	 */
	public boolean HasScenario(String name) {
		for (UHCScenario scenario : currentPreset.scenarios) {
			if (scenario.GetName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the first case-insensitive match, or null when none exists.
	 */
	public UHCScenario GetScenario(String name) {
		for (UHCScenario scenario : currentPreset.scenarios) {
			if (scenario.GetName().equalsIgnoreCase(name)) {
				return scenario;
			}
		}
		return null;
	}
	/**
	 * Adds nothing and skips the save if any case variant is already present; otherwise the name
	 * is stored with the caller's casing.
	 */
	public void AddScenario(String name) {
		if (HasScenario(name)) return;
		currentPreset.scenarios.add(new UHCScenario(name));
		SaveConfig();
	}
	/**
	 * Returns without saving when the scenario is absent; otherwise it removes the instance that
	 * GetScenario finds.
	 */
	public void RemoveScenario(String name) {
		if (!HasScenario(name)) return;
		currentPreset.scenarios.remove(GetScenario(name));
		SaveConfig();
	}
	public int GetScenariosCount() {
		return currentPreset.scenarios.size();
	}
	/**
	 * Toggles membership, so calling it twice with the same name leaves the list as it started,
	 * with two saves.
	 */
	public void AddOrRemoveScenario(String name) {
		if (HasScenario(name))
			RemoveScenario(name);
		else
			AddScenario(name);
	}
	
	/*
	 * 
	 *		PRESETS
	 * 
	 */
	public int GetPresetId() {
		int i = 1;
		while (HasPresetId(i)) {
			i++;
		}
		return i;
	}
	/**
	 * Returns the first preset whose presetId equals value, or null.
	 */
	public UHCPreset GetPreset(int value) {
		for (UHCPreset preset : presets) {
			if (preset.presetId == value) {
				return preset;
			}
		}
		return null;
	}
	public boolean HasPresetId(int value) {
		for (UHCPreset preset : presets) {
			if (preset.presetId == value) {
				return true;
			}
		}
		return false;
	}
	public int GetPresetCount() {
		return presets.size();
	}
	/**
	 * Does nothing once 45 presets exist. GetPresetId is called twice, and both calls return the
	 * same value because the list does not change between them.
	 */
	public void SaveCurrentPreset() {
		if (GetPresetCount() >= 45) return;
		currentPreset.presetName = "preset" + GetPresetId();
		currentPreset.presetId = GetPresetId();
		// The list briefly holds currentPreset itself; the reload below replaces it with a new
		// object read back from presets.preset<id>. Without that reload, later setter calls would
		// also change the saved preset in memory.
		presets.add(currentPreset);
		SaveConfig();
		LoadConfig();
	}
	/**
	 * value must match a loaded preset's id. GetPreset returns null otherwise, and reading
	 * useMe.presetName then throws a NullPointerException.
	 */
	public void UsePreset(int value) {
		UHCPreset useMe = GetPreset(value);
		currentPreset.presetName = useMe.presetName;
		currentPreset.presetId = useMe.presetId;
		
		currentPreset.teamSize = useMe.teamSize;
		currentPreset.defaultBorderSize = useMe.defaultBorderSize;
		currentPreset.smallBorderSize = useMe.smallBorderSize;
		currentPreset.borderTime = useMe.borderTime;
		currentPreset.borderShrinkTime = useMe.borderShrinkTime;
		currentPreset.invulnerabilityTime = useMe.invulnerabilityTime;
		currentPreset.pvpTime = useMe.pvpTime;
		currentPreset.currentSlots = useMe.currentSlots;
		
		currentPreset.displayName = useMe.displayName;
		
		currentPreset.absorptionEnabled = useMe.absorptionEnabled;
		
		currentPreset.appleDropRate = useMe.appleDropRate;
		currentPreset.diamondLimitEnabled = useMe.diamondLimitEnabled;
		currentPreset.diamondLimit = useMe.diamondLimit;
		currentPreset.goldLimitEnabled = useMe.goldLimitEnabled;
		currentPreset.goldLimit = useMe.goldLimit;
		
		// These three lists are shared by reference with the chosen preset. LoadConfig then clears
		// and refills them from the game section and replaces the presets list with new objects,
		// so the link to the old preset object ends there.
		currentPreset.scenarios = useMe.scenarios;
		currentPreset.startingEquipment = useMe.startingEquipment;
		currentPreset.deathDrops = useMe.deathDrops;
		
		// The save writes the chosen values into the game section, and the reload reads them back
		// and runs ClearAllTeams.
		SaveConfig();
		LoadConfig();
	}
}
