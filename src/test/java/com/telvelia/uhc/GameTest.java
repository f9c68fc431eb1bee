/*
 * Checks the start sequence and the game timers. /start or the menu button runs a 10 second
 * countdown that the same button can cancel. Launching then fills the teams and places each team
 * on a glass platform at height 200. After that the game opens with healed, emptied players in
 * survival. The invulnerability, PVP and border timers follow, with the sidebar lines and the
 * world border checked as they run.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.managers.ConfigManager;
import com.telvelia.uhc.managers.PlayersManager;
import com.telvelia.uhc.other.UHCItem;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class GameTest extends ServerTest {
	
	/**
	 * The platform block is the one at height 200 under a player's spot.
	 */
	private Material underPlatform(Location spot) {
		return server.getWorld().getBlockAt(spot.getBlockX(), 200, spot.getBlockZ()).getType();
	}
	
	/**
	 * Returns the first sidebar line that starts with the given text, or null when there is none.
	 */
	private String line(CraftPlayer player, String start) {
		for (String line : sidebar(player)) {
			if (line.startsWith(start)) {
				return line;
			}
		}
		return null;
	}
	
	@Test
	public void startOrTheEmeraldCountsDownAndTheSameAgainCancels() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		alice.chat("/start");
		assertTrue(alice.messages.contains("§cYou don't have the permission to use this command"));
		assertFalse(plugin().isLaunching);
		server.chat("Host", "/start");
		server.waitSeconds(1);
		// A countdown of 10 seconds shows 9s after one second.
		assertEquals("§fStarting in §e9s", sidebar(host).get(1));
		server.chat("Host", "/config");
		// Slot 32 of the configuration menu switches between starting and cancelling.
		assertEquals("§6Cancel start", host.getOpenMenu().getItem(32).getItemMeta().getDisplayName());
		server.click("Host", 32, false);
		assertTrue(host.messages.contains("§cThe start was cancelled"));
		assertEquals("§6Start the game", host.getOpenMenu().getItem(32).getItemMeta().getDisplayName());
		server.waitSeconds(10);
		assertEquals(UHCStatus.WAITING, plugin().currentStatus);
		// After a cancel, even 10 more seconds leave the status at WAITING.
		assertEquals("§fWaiting...", sidebar(host).get(1));
		server.click("Host", 32, false);
		server.waitSeconds(10);
		assertEquals(UHCStatus.LAUNCHING, plugin().currentStatus);
	}
	
	@Test
	public void launchFillsTheTeamsPutsEachTeamOnAPlatformThenStartsTheGame() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		plugin().configManager.SetTeamSize(2);
		plugin().configManager.currentPreset.startingEquipment.add(new UHCItem(103, new ItemStack(Material.IRON_HELMET)));
		server.chat("Host", "/start");
		server.waitSeconds(10);
		assertEquals(UHCStatus.LAUNCHING, plugin().currentStatus);
		PlayersManager players = plugin().playersManager;
		assertEquals(3, players.uhcPlayers.size());
		assertEquals(2, players.uhcTeams.size());
		assertEquals(players.GetPlayerTeam(host.getUniqueId()), players.GetPlayerTeam(alice.getUniqueId()));
		// Three players in teams of 2 make 2 teams. The host and Alice, who joined first, share
		// one team.
		assertNotEquals(players.GetPlayerTeam(host.getUniqueId()), players.GetPlayerTeam(bob.getUniqueId()));
		for (CraftPlayer player : Arrays.asList(host, alice, bob)) {
			Location spot = players.GetPlayer(player).GetLaunchPlateformLocation();
			assertEquals(spot, player.getLocation());
			// Each platform lies inside the default border of plus or minus 1000.
			assertTrue(Math.abs(spot.getX()) < 1000 && Math.abs(spot.getZ()) < 1000);
			assertEquals(Material.STAINED_GLASS, underPlatform(spot));
		}
		// Members of the same team are placed on the same spot.
		assertEquals(host.getLocation(), alice.getLocation());
		alice.setHealth(4);
		server.give("Alice", "DIRT", 1, 0);
		server.waitSeconds(6);
		assertEquals(UHCStatus.GAME, plugin().currentStatus);
		assertEquals(Material.AIR, underPlatform(alice.getLocation()));
		assertEquals(Material.AIR, underPlatform(bob.getLocation()));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(20, alice.getHealth());
		assertNull(alice.getInventory().getItem(0));
		assertEquals(Material.IRON_HELMET, alice.getInventory().getHelmet().getType());
		assertEquals("§fMy team: §c❤", sidebar(alice).get(1));
		// Six seconds later the game starts: the platforms are gone, Alice is healed to 20, her
		// dirt is cleared and the helmet from slot 103 is given. The sidebar counts 2 teams and 3
		// players.
		assertEquals("§fTeams: §e2 (3)", sidebar(alice).get(2));
	}
	
	@Test
	public void timersEndInvulnerabilityThenOpenPvpThenShrinkTheBorderEvenly() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		ConfigManager config = plugin().configManager;
		config.SetInvulnerabilityTime(10);
		config.SetPVPTime(60);
		config.SetBorderTime(120);
		config.SetBorderShrinkTime(60);
		config.SetDefaultBorderSize(170);
		config.SetSmallBorderSize(50);
		startGame();
		// With the default team size of 1 no teams are made, and the mode is shown as FFA.
		assertEquals(0, plugin().playersManager.uhcTeams.size());
		for (CraftPlayer player : Arrays.asList(host, alice)) {
			assertEquals(plugin().playersManager.GetPlayer(player).GetLaunchPlateformLocation(), player.getLocation());
		}
		server.waitSeconds(1);
		assertEquals("§fMode: §eFFA", line(alice, "§fMode"));
		assertEquals("§fPlayers: §e2", line(alice, "§fPlayers"));
		assertEquals("§fKills: §e0", line(alice, "§fKills"));
		assertEquals("§fTime: §e00:01", line(alice, "§fTime"));
		assertEquals("§fPVP: §e00:59", line(alice, "§fPVP"));
		assertEquals("§fBorder: §e01:59", line(alice, "§fBorder"));
		assertEquals("§fSize: §e-170 / 170", line(alice, "§fSize"));
		double x = alice.getLocation().getX(), z = alice.getLocation().getZ();
		assertTrue(line(alice, "§fCenter").startsWith("§fCenter: §e" + (int) Math.sqrt(x * x + z * z) + " "));
		alice.teleport(new Location(server.getWorld(), 0.5, 201, 100.5, 180, 0));
		plugin().scoreboardManager.UpdateScoreboard(alice);
		// At (0.5, 100.5) facing north, the offset to the centre is dx -0.5, dz -100.5. atan2(0.5,
		// -100.5) gives about 179.7 degrees, which is -0.3 relative to yaw 180, or 359.7 after
		// wrapping. 359.7 / 45 rounds to 8, and 8 % 8 gives the up arrow. The distance is 100.5,
		// cut down to 100.
		assertEquals("§fCenter: §e100 ⬆", line(alice, "§fCenter"), "facing north, the centre is ahead");
		alice.teleport(new Location(server.getWorld(), 100.5, 201, 0.5, 0, 0));
		plugin().scoreboardManager.UpdateScoreboard(alice);
		// At (100.5, 0.5) with yaw 0, the offset is dx -100.5, dz -0.5. The target yaw is about
		// 90.3 degrees, and 90.3 / 45 rounds to 2, which gives "➡".
		assertEquals("§fCenter: §e100 ➡", line(alice, "§fCenter"), "facing south, the centre in the west is on the right");
		// The world border is measured across, so a half-size of 170 gives 340.
		assertEquals(340, server.getWorld().getWorldBorder().getSize());
		server.waitSeconds(8);
		server.hurt("Alice", 5, "FALL");
		// At 9 seconds fall damage is still cancelled.
		assertEquals(20, alice.getHealth());
		server.waitSeconds(1);
		assertTrue(alice.messages.contains("§cInvulnerability is over !"));
		server.hurt("Alice", 5, null);
		// After the 10 second invulnerability, the same 5 damage takes Alice from 20 to 15.
		assertEquals(15, alice.getHealth());
		server.waitSeconds(49);
		assertFalse(server.getWorld().getPVP());
		server.waitSeconds(1);
		// PVP turns on exactly at 60 seconds.
		assertTrue(server.getWorld().getPVP());
		assertEquals("§fPVP: §e§aEnabled", line(alice, "§fPVP"));
		server.waitSeconds(60);
		assertTrue(alice.messages.contains("§cThe border starts shrinking !"));
		assertEquals("§fBorder: §e§cShrinking", line(alice, "§fBorder"));
		server.waitSeconds(30);
		assertEquals("§fSize: §e-110 / 110", line(alice, "§fSize"));
		// Halfway through the 60 second shrink, the half-size moves from 170 toward 50 by 60,
		// giving 110 and a border 220 across.
		assertEquals(220, server.getWorld().getWorldBorder().getSize());
		server.waitSeconds(30);
		assertEquals("§fSize: §e-50 / 50", line(alice, "§fSize"));
		assertEquals("§fBorder: §e§aDone", line(alice, "§fBorder"));
		// At the end the half-size is 50, the border is 100 across and the sidebar says the border
		// is done.
		assertEquals(100, server.getWorld().getWorldBorder().getSize());
		assertEquals(12, sidebar(alice).size(), "the game sidebar keeps its four spacers");
	}
}
