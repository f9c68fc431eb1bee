/*
 * Drives the chest-menu interface of the waiting phase: while the game status is WAITING, every
 * inventory click goes through one handler that blocks item movement and reads the click as a menu
 * command. The clicked item's type and display name, plus the open inventory's title, pick the
 * action: joining a team, walking between config menus, stepping a numeric setting, toggling
 * scenarios or flags, or loading, saving and deleting presets. Settings are read and written
 * through Main.getInstance().configManager and teams through playersManager, and the changed menu
 * is then rebuilt and reopened so it shows the new values. Players listed in the two edit sets
 * skip all of this so they can arrange items freely.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.utils.Inventories;
import com.telvelia.uhc.utils.Items;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own; everything it reads or changes lives on the Main singleton, and each
 * click is handled from scratch.
 */
public class ClickListener implements Listener {
	
	/**
	 * Bukkit calls this for every inventory click by any player once the listener is registered;
	 * nothing happens unless the status is WAITING.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// getWhoClicked returns a HumanEntity, and the cast assumes it is always a Player.
		Player player = (Player) event.getWhoClicked();
		// getCurrentItem can be null, for example on an empty slot or a click outside the window;
		// the null check further down covers that case.
		ItemStack item = event.getCurrentItem();
		// getInventory is the top inventory of the open view, so its title names the menu even
		// when the click lands in the player's own slots.
		Inventory inv = event.getInventory();
		// The action is kept so that menus can tell PICKUP_HALF (a right click on a stack) apart
		// from other clicks on the same icon.
		InventoryAction action = event.getAction();
		
		// In any other status the handler returns without cancelling, so normal inventory
		// behaviour applies during the game.
		if (Main.getInstance().currentStatus == UHCStatus.WAITING) {
			// CASES WHEN PLAYER IS ALLOWED
			if (Main.getInstance().editStartingEquipmentPlayers.contains(player.getUniqueId())) {
				// Returning before setCancelled leaves the click uncancelled, so a
				// starting-equipment editor can move items as usual.
				return;
			}
			// Death-drops editors are let through the same way; the other settings menu adds them.
			if (Main.getInstance().editDeathDropsPlayers.contains(player.getUniqueId())) {
				return;
			}
			
			// The click is cancelled before any menu logic, so in the waiting phase no item can be
			// taken or moved, whether it sits in a menu or in the player's own inventory.
			event.setCancelled(true);
			
			// CASES WHEN PLAYER IS NOT ALLOWED
			
			if (item != null) {
				// Every menu icon has a custom display name; items without meta or without a name
				// are ignored, which also guards all the getDisplayName calls below.
				if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
					// The comparator counts as the config item only if its name matches the one
					// Items.configItem() builds; player.chat with a leading slash runs it as the
					// player's own /config command.
					if (item.getType() == Material.REDSTONE_COMPARATOR && item.getItemMeta().getDisplayName().equalsIgnoreCase(Items.configItem().getItemMeta().getDisplayName())) {
						player.chat("/config");
					}
					// The wool selector is matched by type and its "§r§6" name prefix alone, in
					// whatever inventory it is clicked, and opens a team menu built for this
					// player.
					if (item.getType() == Material.WOOL && item.getItemMeta().getDisplayName().startsWith("§r§6")) {
						player.openInventory(Inventories.teamSelectionInventory(player));
					}
					
					
					
					// This team check is a standalone if, not part of the config menu chain below,
					// so it runs on every named-item click; menus are always told apart by
					// comparing against the title of a freshly built inventory, ignoring case.
					if (inv.getTitle().equalsIgnoreCase(Inventories.teamSelectionInventory(player).getTitle())) {
						// Team wool is told apart from the hotbar selector by not starting with
						// "§r"; the selector wool checked above starts with "§r§6".
						if (item.getType() == Material.WOOL && !item.getItemMeta().getDisplayName().startsWith("§r")) {
							// The first three characters of the wool name are the lookup key for
							// the team, so team wool names must be at least three characters long
							// and start with that team's prefix.
							if (!Main.getInstance().playersManager.GetTeamWithPrefix(item.getItemMeta().getDisplayName().substring(0, 3)).HasPlayer(player)) {
								// A full team is refused with a message, and the player stays in
								// whatever team they had.
								if (!Main.getInstance().playersManager.GetTeamWithPrefix(item.getItemMeta().getDisplayName().substring(0, 3)).IsFull()) {
									// After AddPlayer the menu is rebuilt for this player, so the
									// team contents shown are up to date.
									Main.getInstance().playersManager.GetTeamWithPrefix(item.getItemMeta().getDisplayName().substring(0, 3)).AddPlayer(player);
									player.openInventory(Inventories.teamSelectionInventory(player));
								} else {
									// Each message exists in French and in English, and the choice
									// follows the configured language at the moment of the click.
									if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
										player.sendMessage("§cCette équipe est pleine !");
									} else {
										player.sendMessage("§cThis team is full !");
									}
								}
							} else {
								if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
									player.sendMessage("§cVous êtes déjà dans cette équipe !");
								} else {
									player.sendMessage("§cYou are already in this team !");
								}
							}
						}
					}
					
					// Start of one else-if chain over menu titles; the first title that matches
					// wins, so two menus must never share a title, whatever its case.
					if (inv.getTitle().equalsIgnoreCase(Inventories.configMainInventory().getTitle())) {
						// Only a banner whose name starts with "§6" opens the team-size menu; any
						// other banner in the main menu does nothing.
						if (item.getType() == Material.BANNER && item.getItemMeta().getDisplayName().startsWith("§6")) { // Teams size
							player.openInventory(Inventories.configTeamsSize());
						} else if (item.getType() == Material.STAINED_GLASS) { // Border settings
							player.openInventory(Inventories.configBorderSettings());
						} else if (item.getType() == Material.GOLD_CHESTPLATE) { // Invincibility time
							player.openInventory(Inventories.configInvulnerabilityTime());
						} else if (item.getType() == Material.BOW) { // PVP time
							player.openInventory(Inventories.configPVPTime());
						} else if (item.getType() == Material.SKULL_ITEM) { // Slots
							player.openInventory(Inventories.configSlots());
						} else if (item.getType() == Material.BOOK) { // Scenarios
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.DIODE) { // Other settings
							player.openInventory(Inventories.configOtherSettingsInventory());
						} else if (item.getType() == Material.PAPER) { // Presets
							player.openInventory(Inventories.configPresetsInventory());
						} else if (item.getType() == Material.EMERALD) { // Launch
							// The emerald calls SwitchHostLaunch and then reopens the main menu,
							// so the emerald's look can follow the new state.
							Main.getInstance().SwitchHostLaunch();
							player.openInventory(Inventories.configMainInventory());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configTeamsSize().getTitle())) {
						// In each submenu an arrow goes back one level: to the main menu here, or
						// to the border menu from the four border submenus.
						if (item.getType() == Material.ARROW) { // Return
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// The labels are compared as whole strings, so "§c-1" never matches
							// "§c-10"; each click moves the team size by exactly one.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) { // Teams size reduce
								// This handler applies no bounds; the new value is the old value
								// plus or minus the step, and any limit is up to the setter.
								Main.getInstance().configManager.SetTeamSize(Main.getInstance().configManager.GetTeamSize()-1);
								player.openInventory(Inventories.configTeamsSize());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) { // Teams size increment
								Main.getInstance().configManager.SetTeamSize(Main.getInstance().configManager.GetTeamSize()+1);
								player.openInventory(Inventories.configTeamsSize());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configBorderSettings().getTitle())) {
						// In the border menu each icon type opens one submenu: coloured glass the
						// default size, plain glass the small size, the watch the border time and
						// the eye of ender the shrink time.
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.STAINED_GLASS) {
							player.openInventory(Inventories.configBorderSettingsDefault());
						} else if (item.getType() == Material.GLASS) {
							player.openInventory(Inventories.configBorderSettingsSmall());
						} else if (item.getType() == Material.WATCH) {
							player.openInventory(Inventories.configBorderSettingsTime());
						} else if (item.getType() == Material.EYE_OF_ENDER) {
							player.openInventory(Inventories.configBorderSettingsShrinkingTime());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configBorderSettingsDefault().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configBorderSettings());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// The default border size moves in steps of 1, 10 or 100: a size of
							// 1000 becomes 900 after "§c-100" and 1010 after "§a+10".
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-100")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()-100);
								player.openInventory(Inventories.configBorderSettingsDefault());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()-10);
								player.openInventory(Inventories.configBorderSettingsDefault());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()-1);
								player.openInventory(Inventories.configBorderSettingsDefault());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()+1);
								player.openInventory(Inventories.configBorderSettingsDefault());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()+10);
								player.openInventory(Inventories.configBorderSettingsDefault());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+100")) {
								Main.getInstance().configManager.SetDefaultBorderSize(Main.getInstance().configManager.GetDefaultBorderSize()+100);
								player.openInventory(Inventories.configBorderSettingsDefault());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configBorderSettingsSmall().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configBorderSettings());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// Same stepping as the default size, applied to the small border size.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-100")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()-100);
								player.openInventory(Inventories.configBorderSettingsSmall());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()-10);
								player.openInventory(Inventories.configBorderSettingsSmall());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()-1);
								player.openInventory(Inventories.configBorderSettingsSmall());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()+1);
								player.openInventory(Inventories.configBorderSettingsSmall());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()+10);
								player.openInventory(Inventories.configBorderSettingsSmall());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+100")) {
								Main.getInstance().configManager.SetSmallBorderSize(Main.getInstance().configManager.GetSmallBorderSize()+100);
								player.openInventory(Inventories.configBorderSettingsSmall());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configBorderSettingsTime().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configBorderSettings());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// The time labels are in minutes and seconds but the stored values are
							// seconds: "§c-10min" subtracts 600 and "§a+1min" adds 60, so a border
							// time of 3600 becomes 3000 after one "§c-10min".
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10min")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()-600);
								player.openInventory(Inventories.configBorderSettingsTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1min")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()-60);
								player.openInventory(Inventories.configBorderSettingsTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10s")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()-10);
								player.openInventory(Inventories.configBorderSettingsTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10s")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()+10);
								player.openInventory(Inventories.configBorderSettingsTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1min")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()+60);
								player.openInventory(Inventories.configBorderSettingsTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10min")) {
								Main.getInstance().configManager.SetBorderTime(Main.getInstance().configManager.GetBorderTime()+600);
								player.openInventory(Inventories.configBorderSettingsTime());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configBorderSettingsShrinkingTime().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configBorderSettings());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// Shrink time uses the same seconds scale and steps as the border
							// time: 600, 60 and 10 either way.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10min")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()-600);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1min")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()-60);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10s")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()-10);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10s")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()+10);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1min")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()+60);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10min")) {
								Main.getInstance().configManager.SetBorderShrinkTime(Main.getInstance().configManager.GetBorderShrinkTime()+600);
								player.openInventory(Inventories.configBorderSettingsShrinkingTime());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configInvulnerabilityTime().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// Invulnerability time uses finer steps of 1, 10 and 60 seconds; from
							// 30, one "§c-1min" gives -30, since nothing here stops at zero.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1min")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()-60);
								player.openInventory(Inventories.configInvulnerabilityTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10s")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()-10);
								player.openInventory(Inventories.configInvulnerabilityTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1s")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()-1);
								player.openInventory(Inventories.configInvulnerabilityTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1s")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()+1);
								player.openInventory(Inventories.configInvulnerabilityTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10s")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()+10);
								player.openInventory(Inventories.configInvulnerabilityTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1min")) {
								Main.getInstance().configManager.SetInvulnerabilityTime(Main.getInstance().configManager.GetInvulnerabilityTime()+60);
								player.openInventory(Inventories.configInvulnerabilityTime());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configPVPTime().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// PVP time moves by 600, 60 or 10 seconds, like the border times.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10min")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()-600);
								player.openInventory(Inventories.configPVPTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1min")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()-60);
								player.openInventory(Inventories.configPVPTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10s")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()-10);
								player.openInventory(Inventories.configPVPTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10s")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()+10);
								player.openInventory(Inventories.configPVPTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1min")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()+60);
								player.openInventory(Inventories.configPVPTime());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10min")) {
								Main.getInstance().configManager.SetPVPTime(Main.getInstance().configManager.GetPVPTime()+600);
								player.openInventory(Inventories.configPVPTime());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configSlots().getTitle())) {
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.STAINED_GLASS) {
							// Slots move by 1, 10 or 100; from 100, "§c-100" passes 0 to
							// SetCurrentSlots.
							if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-100")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()-100);
								player.openInventory(Inventories.configSlots());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()-10);
								player.openInventory(Inventories.configSlots());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()-1);
								player.openInventory(Inventories.configSlots());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()+1);
								player.openInventory(Inventories.configSlots());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()+10);
								player.openInventory(Inventories.configSlots());
							} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+100")) {
								Main.getInstance().configManager.SetCurrentSlots(Main.getInstance().configManager.GetCurrentSlots()+100);
								player.openInventory(Inventories.configSlots());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configScenariosInventory().getTitle())) {
						// In the scenario menu the icon's material alone picks the scenario, not
						// its name, so every scenario icon must use a material unique within this
						// chain, and ARROW stays reserved for going back.
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.WOOD_SWORD) {
							// Each branch passes a fixed scenario key to AddOrRemoveScenario and
							// reopens the menu so it shows the new selection; these keys must
							// match the ones configManager uses.
							Main.getInstance().configManager.AddOrRemoveScenario("barebones");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.FLINT) {
							Main.getInstance().configManager.AddOrRemoveScenario("bat");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.STONE_SWORD) {
							Main.getInstance().configManager.AddOrRemoveScenario("bestpve");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.DIAMOND) {
							Main.getInstance().configManager.AddOrRemoveScenario("blood_diamonds");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.GOLD_INGOT) {
							Main.getInstance().configManager.AddOrRemoveScenario("blood_golds");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.ENDER_PEARL) {
							Main.getInstance().configManager.AddOrRemoveScenario("bow_switch");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.BOW) {
							Main.getInstance().configManager.AddOrRemoveScenario("bowless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.IRON_PICKAXE) {
							Main.getInstance().configManager.AddOrRemoveScenario("cutclean");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.EYE_OF_ENDER) {
							Main.getInstance().configManager.AddOrRemoveScenario("cat_eyes");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.DIAMOND_ORE) {
							Main.getInstance().configManager.AddOrRemoveScenario("diamondless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.EGG) {
							Main.getInstance().configManager.AddOrRemoveScenario("eggs");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.ENCHANTMENT_TABLE) {
							Main.getInstance().configManager.AddOrRemoveScenario("enchantless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.FURNACE) {
							Main.getInstance().configManager.AddOrRemoveScenario("fast_smelting");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.FLINT_AND_STEEL) {
							Main.getInstance().configManager.AddOrRemoveScenario("fireless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.GOLD_ORE) {
							Main.getInstance().configManager.AddOrRemoveScenario("goldless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.RAW_FISH) {
							Main.getInstance().configManager.AddOrRemoveScenario("gonefishin");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.GRAVEL) {
							Main.getInstance().configManager.AddOrRemoveScenario("grave_robbers");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.GOLD_PICKAXE) {
							Main.getInstance().configManager.AddOrRemoveScenario("hastey_boys");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.BOOKSHELF) {
							Main.getInstance().configManager.AddOrRemoveScenario("infinite_enchanter");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.ANVIL) {
							Main.getInstance().configManager.AddOrRemoveScenario("master_levels");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.GOLDEN_APPLE) {
							Main.getInstance().configManager.AddOrRemoveScenario("no_cleanup");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.FEATHER) {
							Main.getInstance().configManager.AddOrRemoveScenario("no_fall");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.COOKED_BEEF) {
							Main.getInstance().configManager.AddOrRemoveScenario("no_hunger");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.BEDROCK) {
							Main.getInstance().configManager.AddOrRemoveScenario("paranoia");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.FISHING_ROD) {
							Main.getInstance().configManager.AddOrRemoveScenario("rodless");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.DIRT) {
							Main.getInstance().configManager.AddOrRemoveScenario("skyhigh");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.LOG) {
							Main.getInstance().configManager.AddOrRemoveScenario("timber");
							player.openInventory(Inventories.configScenariosInventory());
						} else if (item.getType() == Material.CHEST) {
							Main.getInstance().configManager.AddOrRemoveScenario("time_bomb");
							player.openInventory(Inventories.configScenariosInventory());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configOtherSettingsInventory().getTitle())) {
						// The other-settings menu mixes submenu links, toggles and the two
						// item-editing modes; several icons react differently to a right click
						// (PICKUP_HALF) than to other clicks.
						if (item.getType() == Material.ARROW) {
							player.openInventory(Inventories.configMainInventory());
						} else if (item.getType() == Material.CHEST) {
							// A right click on the chest only opens a view of the starting
							// equipment; any other click enters edit mode below.
							if (action == InventoryAction.PICKUP_HALF) {
								player.openInventory(Inventories.configStartingEquipmentInventory());
							} else {
								// Closing the menu first and switching to creative lets the player
								// take any items while editing.
								player.closeInventory();
								player.setGameMode(GameMode.CREATIVE);
								
								// The inventory and all four armour slots are emptied before
								// SetStartingInventory runs, so nothing the player carried is
								// mixed into what that call sets up.
								player.getInventory().clear();
								player.getInventory().setBoots(null);
								player.getInventory().setLeggings(null);
								player.getInventory().setChestplate(null);
								player.getInventory().setHelmet(null);
								
								Main.getInstance().playersManager.SetStartingInventory(player);
								
								// Membership in this set is what lets later clicks through at the
								// top of this handler. The message tells the player to leave edit
								// mode with /finish.
								Main.getInstance().editStartingEquipmentPlayers.add(player.getUniqueId());
								if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
									player.sendMessage("§aVous pouvez modifier l'équipement de départ, faites §e/finish §aquand vous avez terminé");
								} else {
									player.sendMessage("§aYou can change the starting equipment, do §e/finish §awhen you're done ");
								}
							}
						} else if (item.getType() == Material.GOLD_SWORD) {
							// The gold sword works like the chest: a right click opens the
							// death-drops view, any other click enters death-drops edit mode.
							if (action == InventoryAction.PICKUP_HALF) {
								player.openInventory(Inventories.configDeathDropsInventory());
							} else {
								// This follows the same sequence as starting equipment, but for
								// death drops; the player is registered in editDeathDropsPlayers.
								player.closeInventory();
								player.setGameMode(GameMode.CREATIVE);
								
								player.getInventory().clear();
								player.getInventory().setBoots(null);
								player.getInventory().setLeggings(null);
								player.getInventory().setChestplate(null);
								player.getInventory().setHelmet(null);
								
								// SetDeathInventory runs only after the inventory and armour are
								// cleared, in the same order as for starting equipment.
								Main.getInstance().playersManager.SetDeathInventory(player);
								
								Main.getInstance().editDeathDropsPlayers.add(player.getUniqueId());
								if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
									player.sendMessage("§aVous pouvez modifier les drops au kill, faites §e/finish §aquand vous avez terminé");
								} else {
									player.sendMessage("§aYou can change the kill drops, do §e/finish §awhen you're done ");
								}
							}
						} else if (item.getType() == Material.GOLDEN_APPLE) {
							// The golden apple flips the absorption flag on each click and reopens
							// the menu to show the new state.
							Main.getInstance().configManager.SetAbsorptionEnabled(!Main.getInstance().configManager.GetAbsorptionEnabled());
							player.openInventory(Inventories.configOtherSettingsInventory());
						} else if (item.getType() == Material.APPLE) {
							// The apple only opens the apple drop rate menu; the rate is changed
							// there.
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getType() == Material.DIAMOND) {
							// A right click on the diamond always turns the diamond limit on
							// before opening its menu, so changing the limit implies the limit is
							// used; other clicks just flip the flag.
							if (action == InventoryAction.PICKUP_HALF) {
								Main.getInstance().configManager.SetDiamondLimitEnabled(true);
								player.openInventory(Inventories.configDiamondLimitInventory());
							} else {
								Main.getInstance().configManager.SetDiamondLimitEnabled(!Main.getInstance().configManager.DiamondLimitEnabled());
								player.openInventory(Inventories.configOtherSettingsInventory());
							}
						} else if (item.getType() == Material.GOLD_INGOT) {
							// Gold follows the same rule as diamonds: a right click forces the
							// limit on and opens its menu, any other click toggles it.
							if (action == InventoryAction.PICKUP_HALF) {
								Main.getInstance().configManager.SetGoldLimitEnabled(true);
								player.openInventory(Inventories.configGoldLimitInventory());
							} else {
								Main.getInstance().configManager.SetGoldLimitEnabled(!Main.getInstance().configManager.GoldLimitEnabled());
								player.openInventory(Inventories.configOtherSettingsInventory());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configStartingEquipmentInventory().getTitle())) {
						// The starting-equipment view is read-only here; only its arrow does
						// anything, and it returns to the other-settings menu.
						if (item.getType() == Material.ARROW) 
							player.openInventory(Inventories.configOtherSettingsInventory());
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configDeathDropsInventory().getTitle())) {
						// The death-drops view also reacts only to its arrow.
						if (item.getType() == Material.ARROW) 
							player.openInventory(Inventories.configOtherSettingsInventory());
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configAppleDropInventory().getTitle())) {
						// The arrow check stands alone, so the label checks after it run for every
						// clicked item, the arrow included; only items whose names match a label
						// exactly change the rate.
						if (item.getType() == Material.ARROW) 
							player.openInventory(Inventories.configOtherSettingsInventory());
						// The apple drop rate moves by 1, 5 or 10; from 5, "§c-10" passes -5 to
						// SetAppleDropRate.
						if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()-10);
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-5")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()-5);
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()-1);
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()+1);
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+5")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()+5);
							player.openInventory(Inventories.configAppleDropInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
							Main.getInstance().configManager.SetAppleDropRate(Main.getInstance().configManager.GetAppleDropRate()+10);
							player.openInventory(Inventories.configAppleDropInventory());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configDiamondLimitInventory().getTitle())) {
						if (item.getType() == Material.ARROW) 
							player.openInventory(Inventories.configOtherSettingsInventory());
						// The diamond limit uses the same 1, 5 and 10 steps, again after a
						// standalone arrow check.
						if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()-10);
							player.openInventory(Inventories.configDiamondLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-5")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()-5);
							player.openInventory(Inventories.configDiamondLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()-1);
							player.openInventory(Inventories.configDiamondLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()+1);
							player.openInventory(Inventories.configDiamondLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+5")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()+5);
							player.openInventory(Inventories.configDiamondLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
							Main.getInstance().configManager.SetDiamondLimit(Main.getInstance().configManager.GetDiamondLimit()+10);
							player.openInventory(Inventories.configDiamondLimitInventory());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configGoldLimitInventory().getTitle())) {
						if (item.getType() == Material.ARROW) 
							player.openInventory(Inventories.configOtherSettingsInventory());
						// The gold limit is stepped the same way as the diamond limit.
						if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-10")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()-10);
							player.openInventory(Inventories.configGoldLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-5")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()-5);
							player.openInventory(Inventories.configGoldLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§c-1")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()-1);
							player.openInventory(Inventories.configGoldLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+1")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()+1);
							player.openInventory(Inventories.configGoldLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+5")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()+5);
							player.openInventory(Inventories.configGoldLimitInventory());
						} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§a+10")) {
							Main.getInstance().configManager.SetGoldLimit(Main.getInstance().configManager.GetGoldLimit()+10);
							player.openInventory(Inventories.configGoldLimitInventory());
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configPresetsInventory().getTitle())) {
						// In the presets menu the anvil saves the current settings as a preset and
						// reopens the list so the new entry shows.
						if (item.getType() == Material.ARROW)
							player.openInventory(Inventories.configMainInventory());
						else if (item.getType() == Material.ANVIL) {
							Main.getInstance().configManager.SaveCurrentPreset();
							player.openInventory(Inventories.configPresetsInventory());
						} else if (item.getType() == Material.PAPER) {
							// A right click on a preset opens the delete confirmation for it; any
							// other click applies it and goes back to the main menu.
							if (action == InventoryAction.PICKUP_HALF) {
								// The preset number is parsed from the display name after a
								// fixed-length prefix: 21 characters for names starting with
								// "§6Pré" and 11 for any other name, so these offsets must match
								// how preset names are built, or parseInt throws.
								if (item.getItemMeta().getDisplayName().startsWith("§6Pré")) {
									player.openInventory(Inventories.configDeletePresetInventory(Main.getInstance().configManager.GetPreset(Integer.parseInt(item.getItemMeta().getDisplayName().substring(21)))));
								} else {
									// Same lookup as above with the 11-character prefix; the
									// preset found is handed to the confirmation menu, which shows
									// it.
									player.openInventory(Inventories.configDeletePresetInventory(Main.getInstance().configManager.GetPreset(Integer.parseInt(item.getItemMeta().getDisplayName().substring(11)))));
								}
							} else {
								if (item.getItemMeta().getDisplayName().startsWith("§6Pré")) {
									// UsePreset takes the parsed number; the main menu reopened
									// after it shows the settings just loaded.
									Main.getInstance().configManager.UsePreset(Integer.parseInt(item.getItemMeta().getDisplayName().substring(21)));
								} else {
									Main.getInstance().configManager.UsePreset(Integer.parseInt(item.getItemMeta().getDisplayName().substring(11)));
								}
								player.openInventory(Inventories.configMainInventory());
							}
						}
					} else if (inv.getTitle().equalsIgnoreCase(Inventories.configDeletePresetInventory().getTitle())) {
						// Red wool backs out to the preset list; green wool confirms the
						// deletion.
						if (item.getType() == Material.WOOL && item.getItemMeta().getDisplayName().startsWith("§c")) {
							player.openInventory(Inventories.configPresetsInventory());
						} else if (item.getType() == Material.WOOL && item.getItemMeta().getDisplayName().startsWith("§a")) {
							// The preset to delete is identified again from the item in slot 13 of
							// the confirmation menu, parsed with the same two prefix lengths as in
							// the presets list.
							if (inv.getItem(13).getItemMeta().getDisplayName().startsWith("§6Pré")) {
								// The preset is removed from the presets list in memory, then
								// SaveConfig writes the change and LoadConfig reads the config
								// back, so memory and the stored config agree before the list is
								// reopened.
								Main.getInstance().configManager.presets.remove(Main.getInstance().configManager.GetPreset(Integer.parseInt(inv.getItem(13).getItemMeta().getDisplayName().substring(21))));
								Main.getInstance().configManager.SaveConfig();
								Main.getInstance().configManager.LoadConfig();
							} else {
								Main.getInstance().configManager.presets.remove(Main.getInstance().configManager.GetPreset(Integer.parseInt(inv.getItem(13).getItemMeta().getDisplayName().substring(11))));
								Main.getInstance().configManager.SaveConfig();
								Main.getInstance().configManager.LoadConfig();
							}
							// After a deletion the preset list is rebuilt, so the deleted entry no
							// longer appears.
							player.openInventory(Inventories.configPresetsInventory());
						}
					}
				}
			}
		}
	}
}
