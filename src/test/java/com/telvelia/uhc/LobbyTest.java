/*
 * Checks the lobby before a game starts: what joining does to a player's position, inventory,
 * effects, game mode and sidebar, and which hotbar items each player gets. It also covers quitting
 * and leaving a team, the actions the lobby cancels, the teleport back after falling, and the team
 * selection menu. Players join through ServerTest helpers, and state is read back from the player,
 * the plugin's scoreboard and its players manager. Team tests call SetTeamSize(2) before anyone
 * joins, since slot 4 is empty at the default team size.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

public class LobbyTest extends ServerTest {
	
	@Test
	public void joinAnnouncesTheCountClearsThePlayerAndGivesTheLobbyHotbar() {
		CraftPlayer a = server.known("A");
		// An item, armour and an effect are given before joining, so the checks below prove that
		// join clears them.
		a.getInventory().setItem(0, new ItemStack(Material.STONE));
		a.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		a.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 0));
		// Op is granted before the join; that is what puts the comparator in slot 8.
		server.op("A");
		join("A");
		assertTrue(a.messages.contains("§eA §fjoined the game §a(1/50)"));
		// Lobby spawn is the block centre 0.5, 202, 0.5.
		assertEquals(0.5, a.getLocation().getX());
		assertEquals(202, a.getLocation().getY());
		assertEquals(0.5, a.getLocation().getZ());
		assertNull(a.getInventory().getItem(0));
		assertNull(a.getInventory().getHelmet());
		assertTrue(a.getActivePotionEffects().isEmpty());
		assertEquals(GameMode.ADVENTURE, a.getGameMode());
		assertNull(a.getInventory().getItem(4));
		assertEquals(Material.REDSTONE_COMPARATOR, a.getInventory().getItem(8).getType());
		assertEquals("§fWaiting...", sidebar(a).get(1));
		assertEquals("§fPlayers: §e1/50", sidebar(a).get(2));
	}
	
	@Test
	public void teamsGiveTheWoolAndOnlyOpsGetTheComparator() {
		plugin().configManager.SetTeamSize(2);
		CraftPlayer a = join("A");
		assertEquals(Material.WOOL, a.getInventory().getItem(4).getType());
		// A is not op, so slot 8 stays empty even though the team wool is in slot 4.
		assertNull(a.getInventory().getItem(8));
	}
	
	@Test
	public void quitAnnouncesTheCountLessOneAndLeavesTheTeam() {
		plugin().configManager.SetTeamSize(2);
		CraftPlayer b = join("B");
		join("A");
		// The wool in slot 4 opens the team menu, where slot 0 picks heartRed.
		server.click("A", 4, false);
		server.click("A", 0, false);
		assertEquals("heartRed", plugin().scoreboardManager.scoreboard.getEntryTeam("A").getName());
		server.quit("A");
		// B, still online, sees the count after A has left: 1 of 50.
		assertTrue(b.messages.contains("§eA §fleft the game §c(1/50)"));
		assertTrue(plugin().playersManager.GetTeam("heartRed").players.isEmpty());
		assertNull(plugin().scoreboardManager.scoreboard.getEntryTeam("A"));
	}
	
	@Test
	public void lobbyCancelsDamagePlacingDropsAndAchievementsAndPingShowsTheSlots() {
		CraftPlayer a = join("A");
		server.hurt("A", 5, null);
		// Damage is cancelled in the lobby, so health stays at 20.
		assertEquals(20, a.getHealth());
		server.give("A", "STONE", 2, 0);
		server.place("A", 3, 201, 3);
		// Placing is cancelled, so the target block stays air.
		assertEquals(Material.AIR, server.getWorld().getBlockAt(3, 201, 3).getType());
		server.drop("A");
		// Dropping is cancelled: both stones stay in hand and no item entity appears.
		assertEquals(2, a.getItemInHand().getAmount());
		assertTrue(server.getWorld().getEntities().isEmpty());
		server.achievement("A");
		assertFalse(a.messages.contains("A has just earned an achievement"));
		server.ping();
		// The server list ping text is read from the console output.
		assertTrue(output().contains("[ping] 1/50 players"));
	}
	
	@Test
	public void aMoveToY199OrBelowGoesBackToTheLobbySpawn() {
		CraftPlayer a = join("A");
		server.move("A", 5.5, 200, 5.5);
		assertEquals(200, a.getLocation().getY());
		// Y 200 is still allowed; at 199 the player is sent back to the lobby spawn at 0.5, 202.
		server.move("A", 5.5, 199, 5.5);
		assertEquals(0.5, a.getLocation().getX());
		assertEquals(202, a.getLocation().getY());
	}
	
	@Test
	public void theHotbarWoolOpensTheTeamMenuAndAClickJoinsTheTeam() {
		plugin().configManager.SetTeamSize(2);
		CraftPlayer a = join("A");
		server.click("A", 4, false);
		assertEquals("Team selection", a.getOpenMenu().getTitle());
		server.click("A", 0, false);
		assertEquals("§c❤ ", plugin().scoreboardManager.scoreboard.getEntryTeam("A").getPrefix());
		assertTrue(plugin().playersManager.GetTeam("heartRed").HasPlayer(a));
		// Clicking the team the player is already in only sends a message.
		server.click("A", 0, false);
		assertTrue(a.messages.contains("§cYou are already in this team !"));
		// Slot 1 is heartGold; joining it takes A out of heartRed and changes the prefix to gold.
		server.click("A", 1, false);
		assertEquals("§6❤ ", plugin().scoreboardManager.scoreboard.getEntryTeam("A").getPrefix());
		assertFalse(plugin().playersManager.GetTeam("heartRed").HasPlayer(a));
		CraftPlayer b = join("B");
		CraftPlayer c = join("C");
		server.click("B", 4, false);
		server.click("B", 1, false);
		server.click("C", 4, false);
		server.click("C", 1, false);
		// B's join makes heartGold hold two players, which fills it at team size 2, so C is
		// refused and gets no scoreboard team.
		assertTrue(c.messages.contains("§cThis team is full !"));
		assertNull(plugin().scoreboardManager.scoreboard.getEntryTeam("C"));
		assertTrue(plugin().playersManager.GetTeam("heartGold").HasPlayer(b));
	}
}
