/*
 * Keeps the shared player and team lists for a UHC game and applies lobby or game state to online
 * Bukkit players. uhcPlayers holds one UHCPlayer per UUID, and uhcTeams holds the colored-symbol
 * teams created by InitializeTeams; team lookups find nothing until that list is filled.
 * UpdatePlayer resets health, food and hotbar items while the status is WAITING, then reapplies
 * the tracked max health in any status. The team helpers assign and count members, and the
 * end-of-game helpers find the last living team or player and broadcast a top-three kill list.
 */
package com.telvelia.uhc.managers;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.other.UHCItem;
import com.telvelia.uhc.other.UHCPlayer;
import com.telvelia.uhc.other.UHCTeam;
import com.telvelia.uhc.utils.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayersManager {

	/**
	 * AddPlayer keeps this list to at most one entry per UUID; entries are never removed here, so
	 * dead players stay and are told apart by GetIsDead.
	 */
	public List<UHCPlayer> uhcPlayers = new ArrayList<UHCPlayer>();
	/**
	 * ClearEmptyTeams assigns a new list to this field instead of editing it, so any reference to
	 * the old list taken elsewhere goes stale.
	 */
	public List<UHCTeam> uhcTeams = new ArrayList<UHCTeam>();

	/**
	 * Players editing death drops or starting equipment return early, so their inventory is left
	 * as it is; otherwise slot 4 gets the team selector only when team size is above 1, and slot 8
	 * gets the config item only with the uhc.config permission.
	 */
	public void UpdateWaitingInventory(Player player) {
		if (Main.getInstance().editDeathDropsPlayers.contains(player.getUniqueId())
				|| Main.getInstance().editStartingEquipmentPlayers.contains(player.getUniqueId()))
			return;

		if (Main.getInstance().configManager.GetTeamSize() > 1) {
			player.getInventory().setItem(4, Items.teamSelectionInventory(player));
		} else
			player.getInventory().setItem(4, null);

		if (player.hasPermission("uhc.config")) {
			if (player.getInventory().getItem(8) != Items.configItem())
				player.getInventory().setItem(8, Items.configItem());
		} else
			player.getInventory().setItem(8, null);
	}

	/**
	 * The suppression covers the deprecated setMaxHealth call used below.
	 */
	@SuppressWarnings("deprecation")
	public void UpdatePlayer(Player player) {
		Main.getInstance().scoreboardManager.UpdateScoreboard(player);

		// Lobby reset to full health, food and saturation, default walk speed 0.2, no XP and no
		// fire, with the compass pointing at the centre of block 0,0 in the world named "world".
		if (Main.getInstance().currentStatus == UHCStatus.WAITING) {
			UpdateWaitingInventory(player);
			player.setMaxHealth(20);
			player.setHealthScale(20);
			player.setHealth(player.getMaxHealth());
			player.setFoodLevel(20);
			player.setSaturation(20F);
			player.setWalkSpeed(0.2F);
			player.setLevel(0);
			player.setExp(0);
			player.setFireTicks(0);
			player.setCompassTarget(new Location(Bukkit.getWorld("world"), 0.5, 0, 0.5));
		}

		// This check runs in every status, so a tracked player's currentMaxHealth replaces the 20
		// set above; each GetPlayer call is a separate linear scan.
		if (GetPlayer(player) != null) {
			player.setMaxHealth(GetPlayer(player).currentMaxHealth);
			player.setHealthScale(GetPlayer(player).currentMaxHealth);
		}
	}

	public void UpdateAllPlayers() {
		for (Player player : Bukkit.getOnlinePlayers())
			UpdatePlayer(player);
	}

	/**
	 * Only in the lobby is team membership dropped; in any other status the player stays on the
	 * team.
	 */
	public void DisconnectPlayer(Player player) {
		if (Main.getInstance().currentStatus == UHCStatus.WAITING)
			RemovePlayerFromAllTeams(player);
	}

	public boolean HasPlayer(Player player) {
		for (UHCPlayer uhcPlayer : uhcPlayers) {
			// UUIDs are matched by their string forms, ignoring case.
			if (uhcPlayer.GetUUID().toString().equalsIgnoreCase(player.getUniqueId().toString()))
				return true;
		}
		return false;
	}

	public UHCPlayer GetPlayer(Player player) {
		for (UHCPlayer uhcPlayer : uhcPlayers) {
			if (uhcPlayer.GetUUID().toString().equalsIgnoreCase(player.getUniqueId().toString()))
				return uhcPlayer;
		}
		return null;
	}

	public UHCPlayer GetPlayer(UUID uuid) {
		for (UHCPlayer uhcPlayer : uhcPlayers) {
			if (uhcPlayer.GetUUID().toString().equalsIgnoreCase(uuid.toString()))
				return uhcPlayer;
		}
		return null;
	}

	/**
	 * Duplicate calls for the same UUID add nothing.
	 */
	public void AddPlayer(Player player) {
		if (!HasPlayer(player))
			uhcPlayers.add(new UHCPlayer(player));
	}

	/**
	 * Six symbols in nine colors give 54 teams, each prefix a color code followed by the symbol;
	 * AddTeam skips names already present, so calling this again creates no duplicates.
	 */
	public void InitializeTeams() {
		AddTeam("heartRed", "§c❤", DyeColor.RED);
		AddTeam("heartGold", "§6❤", DyeColor.ORANGE);
		AddTeam("heartYellow", "§e❤", DyeColor.YELLOW);
		AddTeam("heartLime", "§a❤", DyeColor.LIME);
		AddTeam("heartLightBlue", "§b❤", DyeColor.LIGHT_BLUE);
		AddTeam("heartCyan", "§3❤", DyeColor.CYAN);
		AddTeam("heartBlue", "§9❤", DyeColor.BLUE);
		AddTeam("heartMagenta", "§d❤", DyeColor.MAGENTA);
		AddTeam("heartSilver", "§7❤", DyeColor.SILVER);

		AddTeam("flowerRed", "§c✿", DyeColor.RED);
		AddTeam("flowerGold", "§6✿", DyeColor.ORANGE);
		AddTeam("flowerYellow", "§e✿", DyeColor.YELLOW);
		AddTeam("flowerLime", "§a✿", DyeColor.LIME);
		AddTeam("flowerLightBlue", "§b✿", DyeColor.LIGHT_BLUE);
		AddTeam("flowerCyan", "§3✿", DyeColor.CYAN);
		AddTeam("flowerBlue", "§9✿", DyeColor.BLUE);
		AddTeam("flowerMagenta", "§d✿", DyeColor.MAGENTA);
		AddTeam("flowerSilver", "§7✿", DyeColor.SILVER);

		AddTeam("starRed", "§c✪", DyeColor.RED);
		AddTeam("starGold", "§6✪", DyeColor.ORANGE);
		AddTeam("starYellow", "§e✪", DyeColor.YELLOW);
		AddTeam("starLime", "§a✪", DyeColor.LIME);
		AddTeam("starLightBlue", "§b✪", DyeColor.LIGHT_BLUE);
		AddTeam("starCyan", "§3✪", DyeColor.CYAN);
		AddTeam("starBlue", "§9✪", DyeColor.BLUE);
		AddTeam("starMagenta", "§d✪", DyeColor.MAGENTA);
		AddTeam("starSilver", "§7✪", DyeColor.SILVER);

		AddTeam("checkRed", "§c✔", DyeColor.RED);
		AddTeam("checkGold", "§6✔", DyeColor.ORANGE);
		AddTeam("checkYellow", "§e✔", DyeColor.YELLOW);
		AddTeam("checkLime", "§a✔", DyeColor.LIME);
		AddTeam("checkLightBlue", "§b✔", DyeColor.LIGHT_BLUE);
		AddTeam("checkCyan", "§3✔", DyeColor.CYAN);
		AddTeam("checkBlue", "§9✔", DyeColor.BLUE);
		AddTeam("checkMagenta", "§d✔", DyeColor.MAGENTA);
		AddTeam("checkSilver", "§7✔", DyeColor.SILVER);

		AddTeam("crossRed", "§c✘", DyeColor.RED);
		AddTeam("crossGold", "§6✘", DyeColor.ORANGE);
		AddTeam("crossYellow", "§e✘", DyeColor.YELLOW);
		AddTeam("crossLime", "§a✘", DyeColor.LIME);
		AddTeam("crossLightBlue", "§b✘", DyeColor.LIGHT_BLUE);
		AddTeam("crossCyan", "§3✘", DyeColor.CYAN);
		AddTeam("crossBlue", "§9✘", DyeColor.BLUE);
		AddTeam("crossMagenta", "§d✘", DyeColor.MAGENTA);
		AddTeam("crossSilver", "§7✘", DyeColor.SILVER);

		AddTeam("planeRed", "§c✈", DyeColor.RED);
		AddTeam("planeGold", "§6✈", DyeColor.ORANGE);
		AddTeam("planeYellow", "§e✈", DyeColor.YELLOW);
		AddTeam("planeLime", "§a✈", DyeColor.LIME);
		AddTeam("planeLightBlue", "§b✈", DyeColor.LIGHT_BLUE);
		AddTeam("planeCyan", "§3✈", DyeColor.CYAN);
		AddTeam("planeBlue", "§9✈", DyeColor.BLUE);
		AddTeam("planeMagenta", "§d✈", DyeColor.MAGENTA);
		AddTeam("planeSilver", "§7✈", DyeColor.SILVER);
	}

	public boolean HasTeam(String name) {
		for (UHCTeam uhcTeam : uhcTeams) {
			if (uhcTeam.GetName().equalsIgnoreCase(name))
				return true;
		}
		return false;
	}

	public UHCTeam GetTeam(String name) {
		for (UHCTeam uhcTeam : uhcTeams) {
			if (uhcTeam.GetName().equalsIgnoreCase(name))
				return uhcTeam;
		}
		return null;
	}

	/**
	 * Matches the full prefix including its color code, so "§c❤" and "§6❤" are different teams.
	 */
	public boolean HasTeamWithPrefix(String name) {
		for (UHCTeam uhcTeam : uhcTeams) {
			if (uhcTeam.GetPrefix().equalsIgnoreCase(name))
				return true;
		}
		return false;
	}

	public UHCTeam GetTeamWithPrefix(String name) {
		for (UHCTeam uhcTeam : uhcTeams) {
			if (uhcTeam.GetPrefix().equalsIgnoreCase(name))
				return uhcTeam;
		}
		return null;
	}

	public void AddTeam(String name, String prefix, DyeColor dyeColor) {
		if (!HasTeam(name))
			uhcTeams.add(new UHCTeam(name, prefix, dyeColor));
	}

	/**
	 * Clears the player both from each scoreboard team entry (by name) and from the UHCTeam's own
	 * member list.
	 */
	public void RemovePlayerFromAllTeams(Player player) {
		for (UHCTeam uhcTeam : uhcTeams) {
			uhcTeam.GetTeam().removeEntry(player.getName());
			uhcTeam.RemovePlayer(player);
		}
	}

	public void RemovePlayerFromAllTeams(UUID uuid) {
		for (UHCTeam uhcTeam : uhcTeams) {
			// The name comes from the offline-player lookup, so this overload also works for
			// players who are not online.
			uhcTeam.GetTeam().removeEntry(Bukkit.getOfflinePlayer(uuid).getName());
			uhcTeam.RemovePlayer(uuid);
		}
	}

	public void ClearAllTeams() {
		for (UHCTeam uhcTeam : uhcTeams)
			uhcTeam.ClearPlayers();
	}

	/**
	 * Returns the first team whose member list holds the UUID, or null if it is on no team.
	 */
	public UHCTeam GetPlayerTeam(UUID uuid) {
		for (UHCTeam uhcTeam : uhcTeams) {
			if (uhcTeam.players.contains(uuid))
				return uhcTeam;
		}
		return null;
	}

	/**
	 * Teams are filled in list order: while the current team is not full and any online player is
	 * teamless, every teamless online player is passed to AddPlayer for that team.
	 */
	public void FillTeams() {
		for (UHCTeam uhcTeam : uhcTeams) {
			while (!uhcTeam.IsFull() && GetPlayerWithoutTeamCount() > 0) {
				for (Player ps : Bukkit.getOnlinePlayers()) {
					if (GetPlayerTeam(ps.getUniqueId()) == null)
						uhcTeam.AddPlayer(ps);
				}
			}
		}
	}

	public int GetPlayerWithoutTeamCount() {
		int count = 0;
		for (Player ps : Bukkit.getOnlinePlayers()) {
			if (GetPlayerTeam(ps.getUniqueId()) == null)
				count += 1;
		}
		return count;
	}

	/**
	 * A team member shows as prefix, a space and the name; anyone without a team gets the "§f"
	 * code in front of the name.
	 */
	public String GetDisplayUsername(UUID uuid) {
		if (GetPlayerTeam(uuid) != null) {
			return GetPlayerTeam(uuid).GetPrefix() + " " + Bukkit.getOfflinePlayer(uuid).getName();
		}

		return "§f" + Bukkit.getOfflinePlayer(uuid).getName();
	}

	/**
	 * A team counts when at least one member is tracked in uhcPlayers and not dead; for example,
	 * members A (dead) and B (alive) make the team count once, and UUIDs missing from uhcPlayers
	 * are ignored.
	 */
	public int GetAliveTeamsCount() {
		int count = 0;

		for (UHCTeam uhcTeam : uhcTeams) {
			int amount = 0;

			for (UUID uuid : uhcTeam.players) {
				if (GetPlayer(uuid) != null && !GetPlayer(uuid).GetIsDead())
					amount += 1;
			}

			if (amount > 0)
				count += 1;
		}

		return count;
	}

	public int GetAlivePlayersCount() {
		int count = 0;

		for (UHCPlayer uhcPlayer : uhcPlayers) {
			if (!uhcPlayer.GetIsDead())
				count += 1;
		}

		return count;
	}

	/**
	 * Slots 100 to 103 map to boots, leggings, chestplate and helmet; any other value is used as
	 * an inventory slot index, and each item is given as a new ItemStack copied from the preset's
	 * stack.
	 */
	public void SetStartingInventory(Player player) {
		for (UHCItem it : Main.getInstance().configManager.currentPreset.startingEquipment) {
			if (it.slot == 100)
				player.getInventory().setBoots(new ItemStack(it.it));
			else if (it.slot == 101)
				player.getInventory().setLeggings(new ItemStack(it.it));
			else if (it.slot == 102)
				player.getInventory().setChestplate(new ItemStack(it.it));
			else if (it.slot == 103)
				player.getInventory().setHelmet(new ItemStack(it.it));
			else
				player.getInventory().setItem(it.slot, new ItemStack(it.it));
		}
	}

	/**
	 * Same slot mapping as SetStartingInventory, but reading the preset's deathDrops.
	 */
	public void SetDeathInventory(Player player) {
		for (UHCItem it : Main.getInstance().configManager.currentPreset.deathDrops) {
			if (it.slot == 100)
				player.getInventory().setBoots(new ItemStack(it.it));
			else if (it.slot == 101)
				player.getInventory().setLeggings(new ItemStack(it.it));
			else if (it.slot == 102)
				player.getInventory().setChestplate(new ItemStack(it.it));
			else if (it.slot == 103)
				player.getInventory().setHelmet(new ItemStack(it.it));
			else
				player.getInventory().setItem(it.slot, new ItemStack(it.it));
		}
	}

	/**
	 * Builds a new list holding only the teams that still have a living tracked member.
	 */
	public void ClearEmptyTeams() {
		List<UHCTeam> aliveTeams = new ArrayList<UHCTeam>();
		for (UHCTeam uhcTeam : uhcTeams) {
			int count = 0;
			for (UUID uuid : uhcTeam.players) {
				if (GetPlayer(uuid) != null && !GetPlayer(uuid).GetIsDead())
					count += 1;
			}

			if (count > 0)
				aliveTeams.add(uhcTeam);
		}
		uhcTeams = aliveTeams;
	}

	/**
	 * Returns the first team in list order with a living tracked member, so when only one team is
	 * left alive it is that team; null when none is.
	 */
	public UHCTeam GetLastTeam() {
		for (UHCTeam uhcTeam : uhcTeams) {
			for (UUID uuid : uhcTeam.players) {
				if (GetPlayer(uuid) != null && !GetPlayer(uuid).GetIsDead())
					return uhcTeam;
			}
		}
		return null;
	}

	/**
	 * First player in list order who is not dead; null if every player is dead or the list is
	 * empty.
	 */
	public UHCPlayer GetLastPlayer() {
		for (UHCPlayer uhcPlayer : uhcPlayers) {
			if (!uhcPlayer.GetIsDead())
				return uhcPlayer;
		}
		return null;
	}

	/**
	 * Both language branches print the same header; the ranking works on a copy of uhcPlayers so
	 * removing each winner leaves the real list unchanged, and fewer than three lines appear when
	 * fewer players exist.
	 */
	public void PrintTopKills() {
		Bukkit.broadcastMessage("§r");
		if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
			Bukkit.broadcastMessage("§e§lTop kills:");
		else
			Bukkit.broadcastMessage("§e§lTop kills:");

		List<UHCPlayer> currentList = new ArrayList<UHCPlayer>();
		for (UHCPlayer uhcPlayer : uhcPlayers) {
			currentList.add(uhcPlayer);
		}

		if (currentList.size() > 0) {
			UHCPlayer uhcPlayer = GetTopKills(currentList);
			currentList.remove(uhcPlayer);
			if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
				Bukkit.broadcastMessage("§6§l1er§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
			else
				Bukkit.broadcastMessage("§6§l1st§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
		}

		if (currentList.size() > 0) {
			UHCPlayer uhcPlayer = GetTopKills(currentList);
			currentList.remove(uhcPlayer);
			if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
				Bukkit.broadcastMessage("§7§l2ème§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
			else
				Bukkit.broadcastMessage("§7§l2nd§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
		}

		if (currentList.size() > 0) {
			UHCPlayer uhcPlayer = GetTopKills(currentList);
			currentList.remove(uhcPlayer);
			if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
				Bukkit.broadcastMessage("§c§l3ème§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
			else
				Bukkit.broadcastMessage("§c§l3rd§f: " + GetDisplayUsername(uhcPlayer.GetUUID()) + "§f - §e"
						+ uhcPlayer.GetKills());
		}
	}

	/**
	 * First finds the highest kill count, then returns the first player in list order who has it;
	 * for kills [2, 5, 5] the first 5 is returned, and with all zero kills the first player is.
	 * Null only for an empty list.
	 */
	public UHCPlayer GetTopKills(List<UHCPlayer> currentList) {
		if (currentList.size() <= 0)
			return null;

		int top = 0;
		for (UHCPlayer uhcPlayer : currentList) {
			if (uhcPlayer.GetKills() > top)
				top = uhcPlayer.GetKills();
		}

		for (UHCPlayer uhcPlayer : currentList) {
			if (uhcPlayer.GetKills() >= top)
				return uhcPlayer;
		}

		return null;
	}
}
