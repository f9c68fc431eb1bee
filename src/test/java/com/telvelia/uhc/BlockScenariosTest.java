/*
 * Checks the scenarios that act on mining, leaves, placing and furnaces, using the shared server
 * helpers. Most cases set one block at (0, 70, 0), let the host break it, and compare the list of
 * dropped items with what is expected. Scenarios are switched off through the config manager
 * partway through a test, to show that each effect lasts only while its scenario is on.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class BlockScenariosTest extends ServerTest {
	
	/**
	 * Reads the block type in the column x = 0, z = 0 at the given height.
	 */
	private Material type(int y) {
		return server.getWorld().getType(0, y, 0);
	}
	
	/** The host breaks a block of that type: it is gone, and what fell is returned. */
	private List<String> mine(String material) {
		// The block always goes at height 70, so timber logs set at 71 and above sit right on top
		// of it.
		server.setblock(0, 70, 0, material);
		server.breakBlock("Host", 0, 70, 0);
		assertEquals(Material.AIR, type(70));
		return drops();
	}
	
	@Test
	public void cutcleanSmeltsIronAndGoldOnlyWhileOn() {
		play(false, "cutclean");
		assertEquals(Arrays.asList("IRON_INGOT x1"), mine("IRON_ORE"));
		assertEquals(Arrays.asList("GOLD_INGOT x1"), mine("GOLD_ORE"));
		// Taking the scenario off mid-game is enough to make ores drop as themselves again.
		plugin().configManager.RemoveScenario("cutclean");
		assertEquals(Arrays.asList("IRON_ORE x1"), mine("IRON_ORE"));
	}
	
	@Test
	public void diamondlessAndGoldlessDropNothingAndBloodOresHurt() {
		CraftPlayer host = play(false, "diamondless", "goldless", "blood_diamonds", "blood_golds");
		assertEquals(Arrays.asList(), mine("DIAMOND_ORE"));
		// Each blood ore costs one health point, so the host drops from 20 to 19 and then to 18.
		assertEquals(19, host.getHealth(), 0);
		assertEquals(Arrays.asList(), mine("GOLD_ORE"));
		assertEquals(18, host.getHealth(), 0);
		for (String scenario : new String[] {"diamondless", "goldless", "blood_diamonds", "blood_golds"}) {
			plugin().configManager.RemoveScenario(scenario);
		}
		assertEquals(Arrays.asList("DIAMOND x1"), mine("DIAMOND_ORE"));
		assertEquals(Arrays.asList("GOLD_ORE x1"), mine("GOLD_ORE"));
		// Once the blood scenarios are off, mining no longer costs health and the host stays at
		// 18.
		assertEquals(18, host.getHealth(), 0);
	}
	
	@Test
	public void paranoiaBroadcastsWhereDiamondWasMined() {
		CraftPlayer host = play(false, "paranoia");
		Location at = host.getLocation();
		mine("DIAMOND_ORE");
		// The broadcast gives the miner's own block coordinates, which are not the coordinates of
		// the ore.
		assertEquals("§e§fHost §fmined diamond at §eX: " + at.getBlockX() + ", Y: " + at.getBlockY() + ", Z: " + at.getBlockZ(), last(host));
		int count = host.messages.size();
		mine("GOLD_ORE");
		// The message count stays the same, so mining gold does not trigger the paranoia message.
		assertEquals(count, host.messages.size());
	}
	
	@Test
	public void oreLimitsDropNothingPastTheLimitAndCountOnlyWhileOn() {
		CraftPlayer host = play(false);
		// This diamond is mined before the limit is on. The next diamond still drops, so mining
		// does not count toward the limit while the limit is off.
		assertEquals(Arrays.asList("DIAMOND x1"), mine("DIAMOND_ORE"));
		plugin().configManager.SetDiamondLimitEnabled(true);
		plugin().configManager.SetDiamondLimit(1);
		plugin().configManager.SetGoldLimitEnabled(true);
		plugin().configManager.SetGoldLimit(1);
		assertEquals(Arrays.asList("DIAMOND x1"), mine("DIAMOND_ORE"));
		assertEquals(Arrays.asList("GOLD_ORE x1"), mine("GOLD_ORE"));
		// A second diamond goes past the limit of 1, so it drops nothing and the miner gets a
		// message.
		assertEquals(Arrays.asList(), mine("DIAMOND_ORE"));
		assertEquals("§cYou have reached the diamond limit (1)", last(host));
		assertEquals(Arrays.asList(), mine("GOLD_ORE"));
		assertEquals("§cYou have reached the gold limit (1)", last(host));
	}
	
	@Test
	public void timberFellsTheLogColumnAboveUpToTheFirstOtherBlock() {
		play(false, "timber");
		// Logs at 71 and 72 and leaves at 73 stop the column. The log at 74 must survive.
		for (int y = 71; y < 73; y++) {
			server.setblock(0, y, 0, "LOG");
		}
		server.setblock(0, 73, 0, "LEAVES");
		server.setblock(0, 74, 0, "LOG");
		// Three logs drop: the one that was broken at 70 plus the ones at 71 and 72.
		assertEquals(Arrays.asList("LOG x1", "LOG x1", "LOG x1"), mine("LOG"));
		assertEquals(Material.AIR, type(71));
		assertEquals(Material.AIR, type(72));
		assertEquals(Material.LEAVES, type(73));
		assertEquals(Material.LOG, type(74));
		plugin().configManager.RemoveScenario("timber");
		server.setblock(0, 71, 0, "LOG");
		mine("LOG");
		// Without timber, only the block that was broken goes.
		assertEquals(Material.LOG, type(71));
	}
	
	@Test
	public void appleDropRateOfHundredDropsAnAppleFromBrokenAndDecayedLeavesInGame() {
		plugin().configManager.SetAppleDropRate(100);
		server.setblock(0, 70, 0, "LEAVES");
		server.decay(0, 70, 0);
		// Before the game starts the decay listener does nothing, even with the rate at 100.
		assertEquals(Arrays.asList(), drops());
		play(false);
		// Leaves broken by a player also drop an apple at this rate, on top of the apple from
		// decay.
		assertEquals(Arrays.asList("APPLE x1"), mine("LEAVES"));
		server.setblock(0, 70, 0, "LEAVES");
		server.decay(0, 70, 0);
		assertEquals(Arrays.asList("APPLE x1"), drops());
	}
	
	@Test
	public void skyhighGivesPlacedDirtBackAndHurtsBelowTwoHundredOncePvpIsOn() {
		CraftPlayer low = join("Low");
		plugin().configManager.SetPVPTime(60);
		CraftPlayer host = play(false, "skyhigh");
		server.give("Host", "DIRT", 5, 0);
		server.place("Host", 0, 70, 0);
		assertEquals(Material.DIRT, type(70));
		// Under skyhigh the placed dirt is given back, so the stack stays at 5.
		assertEquals(5, host.getItemInHand().getAmount());
		low.teleport(new Location(server.getWorld(), 0.5, 100, 0.5));
		server.waitSeconds(40);
		assertEquals(20, low.getHealth(), 0);
		server.waitSeconds(10);
		// The player at height 100 has lost one point of health by the time 50 seconds have
		// passed. The host, who is not at height 100, stays at 20.
		assertEquals(19, low.getHealth(), 0);
		assertEquals(20, host.getHealth(), 0);
		plugin().configManager.RemoveScenario("skyhigh");
		server.place("Host", 0, 71, 0);
		// With skyhigh off, placing uses up a block as usual, so 5 becomes 4.
		assertEquals(4, host.getItemInHand().getAmount());
	}
	
	@Test
	public void fastSmeltingCooksFasterThanOneATick() {
		server.setblock(0, 70, 0, "FURNACE");
		server.furnace(0, 70, 0);
		server.tick(10);
		// A normal furnace gains one unit of cook time per tick, giving 10 after 10 ticks.
		assertEquals(10, ((Furnace) server.getWorld().getBlockAt(0, 70, 0).getState()).getCookTime());
		plugin().configManager.AddScenario("fast_smelting");
		server.setblock(1, 70, 0, "FURNACE");
		server.furnace(1, 70, 0);
		server.tick(10);
		// With fast_smelting on, the same 10 ticks give at least 19.
		assertTrue(((Furnace) server.getWorld().getBlockAt(1, 70, 0).getState()).getCookTime() >= 19);
	}
}
