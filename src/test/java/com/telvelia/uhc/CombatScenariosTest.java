/*
 * Checks the combat scenarios by causing hits, shots and deaths on the test server and reading
 * health, positions, drops and blocks afterwards. Each test switches a scenario off again where it
 * can, to show that the effect depends on the flag.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class CombatScenariosTest extends ServerTest {
	
	/**
	 * Collects every entity of one type in the test world. The bowless and time bomb tests use it
	 * to count arrows and armor stands.
	 */
	private List<Entity> entities(EntityType type) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : server.getWorld().getEntities()) {
			if (entity.getType() == type) {
				found.add(entity);
			}
		}
		return found;
	}
	
	@Test
	public void bowSwitchSwapsShooterAndTargetOnAnArrowHit() {
		CraftPlayer b = join("B");
		CraftPlayer host = play(true, "bow_switch");
		Location hostAt = host.getLocation(), bAt = b.getLocation();
		server.hit("Host", "B", "ARROW");
		assertEquals(bAt, host.getLocation());
		assertEquals(hostAt, b.getLocation());
		// The swap does not cancel the hit, so B still takes the arrow's damage, from 20 down to
		// 14.
		assertEquals(14, b.getHealth(), 0);
		plugin().configManager.RemoveScenario("bow_switch");
		server.hit("Host", "B", "ARROW");
		// With bow_switch off the players are not moved back: the host stays where B used to be.
		assertEquals(bAt, host.getLocation());
	}
	
	@Test
	public void rodlessStopsRodHooksFromHittingPlayers() {
		CraftPlayer b = join("B");
		CraftPlayer host = play(true, "rodless", "bestpve");
		server.hit("Host", "B", "FISHING_HOOK");
		assertNull(b.getKiller());
		// The cancelled hook records no killer and does not hurt B, so B stays on the bestpve
		// list.
		assertTrue(plugin().playersManager.GetPlayer(b).isBestPve);
		plugin().configManager.RemoveScenario("rodless");
		server.hit("Host", "B", "FISHING_HOOK");
		assertEquals(host, b.getKiller());
	}
	
	@Test
	public void bowlessCancelsEveryBowShot() {
		host();
		server.shoot("Host");
		plugin().configManager.AddScenario("bowless");
		server.shoot("Host");
		// Only the shot taken before bowless was added left an arrow in the world.
		assertEquals(1, entities(EntityType.ARROW).size());
	}
	
	@Test
	public void noFallAndFirelessCancelTheirDamageAndFirelessPutsFireOut() {
		join("B");
		CraftPlayer host = play(true, "no_fall", "fireless");
		for (String cause : new String[] {"FALL", "FIRE", "FIRE_TICK", "LAVA"}) {
			server.hurt("Host", 5, cause);
		}
		// Each of the four causes does 5 damage, and all of them are cancelled, so health stays at
		// 20.
		assertEquals(20, host.getHealth(), 0);
		host.setFireTicks(100);
		server.waitSeconds(1);
		// fireless also puts out fire that is already burning, within a second.
		assertEquals(0, host.getFireTicks());
		plugin().configManager.RemoveScenario("no_fall");
		plugin().configManager.RemoveScenario("fireless");
		server.hurt("Host", 5, "FALL");
		server.hurt("Host", 5, "LAVA");
		// With both scenarios off, the fall and lava hits take away 5 each: 20 - 5 - 5 = 10.
		assertEquals(10, host.getHealth(), 0);
		host.setFireTicks(100);
		server.waitSeconds(1);
		assertEquals(100, host.getFireTicks());
	}
	
	@Test
	public void bestpveGivesAHeartEveryTenMinutesUntilHurtAndAKillPutsBackOnTheList() {
		join("C");
		CraftPlayer b = join("B");
		CraftPlayer host = play(true, "bestpve");
		server.hurt("B", 1, null);
		server.hurt("B", 1, null);
		// Only the first hit sends the message that B is off the list. A second hit sends nothing
		// more.
		assertEquals(1, Collections.frequency(b.messages, "§eBestPVE §f> You are no longer on the list"));
		server.waitSeconds(540);
		// The host was never hurt and gains a heart, so max health goes from 20 to 22. B was hurt
		// and gains nothing.
		assertEquals(22, host.getMaxHealth(), 0);
		assertEquals("§eBestPVE §f> You gain a heart", last(host));
		assertEquals(20, b.getMaxHealth(), 0);
		kill("B", "C");
		assertTrue(b.messages.contains("§eBestPVE §f> You are back on the list"));
		server.waitSeconds(600);
		assertEquals(22, b.getMaxHealth(), 0);
		// The kill puts B back on the list, so in the next ten minutes B reaches 22 and the host
		// reaches 24.
		assertEquals(24, host.getMaxHealth(), 0);
	}
	
	@Test
	public void barebonesNoCleanupAndParanoiaRewardAKill() {
		join("C");
		join("B");
		CraftPlayer host = play(true, "barebones", "no_cleanup", "paranoia");
		server.hurt("Host", 15, null);
		Location at = host.getLocation();
		kill("Host", "B");
		assertEquals(Arrays.asList("DIAMOND x1", "GOLDEN_APPLE x1", "GOLD_INGOT x8"), drops());
		// Hurt by 15, the host is at 5. The kill gives back 10 points of health, so the host ends
		// at 15.
		assertEquals(15, host.getHealth(), 0);
		// The paranoia message for a kill uses the killer's block coordinates.
		assertTrue(host.messages.contains("§e§fHost §fkilled someone at §eX: " + at.getBlockX() + ", Y: " + at.getBlockY() + ", Z: " + at.getBlockZ()));
		plugin().configManager.RemoveScenario("barebones");
		kill("Host", "C");
		assertEquals(Arrays.asList(), drops());
		// Without barebones the kill drops nothing here. The kill heal is capped at max health: 15
		// + 10 gives 20.
		assertEquals(20, host.getHealth(), 0);
	}
	
	@Test
	public void graveRobbersBuriesTheDropsInAChestUnderGravel() {
		join("B");
		play(true, "grave_robbers");
		server.give("B", "STONE", 5, 0);
		Location at = server.getPlayer("B").getLocation();
		int x = at.getBlockX(), y = at.getBlockY(), z = at.getBlockZ();
		server.hurt("B", 20, null);
		CraftWorld world = server.getWorld();
		for (int dz = 0; dz < 2; dz++) {
			assertEquals(Material.GRAVEL, world.getType(x, y - 1, z + dz));
			assertEquals(Material.CHEST, world.getType(x, y - 2, z + dz));
		}
		assertEquals(new ItemStack(Material.STONE, 5), ((Chest) world.getBlockAt(x, y - 2, z).getState()).getInventory().getItem(0));
		// The dead player's items go into the chest and none fall on the ground.
		assertEquals(Arrays.asList(), drops());
	}
	
	@Test
	public void timeBombChestCountsThirtySecondsThenExplodes() {
		join("C");
		join("B");
		play(true, "time_bomb");
		server.give("B", "STONE", 5, 0);
		Location at = server.getPlayer("B").getLocation();
		int x = at.getBlockX(), y = at.getBlockY(), z = at.getBlockZ();
		server.hurt("B", 20, null);
		CraftWorld world = server.getWorld();
		// The time bomb chest is placed at the dead player's own block, not underground.
		assertEquals(new ItemStack(Material.STONE, 5), ((Chest) world.getBlockAt(x, y, z).getState()).getInventory().getItem(0));
		assertEquals(Arrays.asList(), drops());
		Entity stand = entities(EntityType.ARMOR_STAND).get(0);
		assertEquals("§700:30", stand.getCustomName());
		server.waitSeconds(29);
		// The armor stand shows the time left. Its grey text turns red by the last second.
		assertEquals("§c00:01", stand.getCustomName());
		assertEquals(Material.CHEST, world.getType(x, y, z + 1));
		// At 29 seconds nothing has exploded yet.
		assertTrue(!output().contains("explosion"));
		server.waitSeconds(1);
		assertEquals(Material.AIR, world.getType(x, y, z));
		assertEquals(Material.AIR, world.getType(x, y, z + 1));
		assertTrue(output().contains("[world] explosion at"));
		// At 30 seconds the explosion removes both chests and the armor stand.
		assertEquals(0, entities(EntityType.ARMOR_STAND).size());
	}
}
