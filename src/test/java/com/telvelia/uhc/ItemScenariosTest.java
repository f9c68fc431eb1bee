/*
 * Checks, one scenario per test, how item-related scenarios change crafting, eating, mob drops,
 * egg throws and the gifts handed out at game start. Each test drives the server through the
 * ServerTest helpers and then reads inventories, chat messages or the item entities on the ground.
 * Most tests call play, which adds the scenarios, sets invulnerability to 10 seconds, starts the
 * game and waits that out, so anything given at start is already in place. The others turn a
 * scenario on mid-test with AddScenario, so the same action can be compared before and after.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

public class ItemScenariosTest extends ServerTest {
	
	/** "X: x, Y: y, Z: z" of the player's block. */
	private String at(CraftPlayer player) {
		Location at = player.getLocation();
		// Uses whole-block coordinates, the form the paranoia broadcasts are compared against
		// below.
		return "X: " + at.getBlockX() + ", Y: " + at.getBlockY() + ", Z: " + at.getBlockZ();
	}
	
	@Test
	public void hasteyBoysGivesCraftedToolsEfficiencyThree() {
		CraftPlayer host = play(false, "hastey_boys");
		server.craft("Host", "IRON_PICKAXE", 1);
		server.craft("Host", "IRON_SWORD", 1);
		// The pickaxe, crafted first, lands in slot 0 and must carry Efficiency 3. The sword in
		// slot 1 must have no enchantment at all.
		assertEquals(3, host.getInventory().getItem(0).getEnchantmentLevel(Enchantment.DIG_SPEED));
		assertTrue(host.getInventory().getItem(1).getEnchantments().isEmpty());
	}
	
	@Test
	public void enchantlessCancelsCraftingEnchantmentTablesAndAnvils() {
		CraftPlayer host = play(false);
		// Crafted before the scenario is on, so this anvil fills slot 0 and shows that crafting
		// works normally.
		server.craft("Host", "ANVIL", 1);
		plugin().configManager.AddScenario("enchantless");
		server.craft("Host", "ANVIL", 1);
		server.craft("Host", "ENCHANTMENT_TABLE", 1);
		// Both crafts after AddScenario must be refused, so slot 1 stays empty and the last
		// message is the refusal.
		assertEquals(new ItemStack(Material.ANVIL), host.getInventory().getItem(0));
		assertNull(host.getInventory().getItem(1));
		assertEquals("§cYou can't craft this item (Enchantless)", last(host));
	}
	
	@Test
	public void paranoiaBroadcastsCraftedGoldenApplesAndDiamondPieces() {
		CraftPlayer host = play(false, "paranoia");
		// Only messages after this index are compared, which leaves out everything sent while the
		// game started.
		int count = host.messages.size();
		// An iron sword is crafted too but must not be broadcast, so exactly two lines are
		// expected.
		server.craft("Host", "IRON_SWORD", 1);
		server.craft("Host", "DIAMOND_SWORD", 1);
		server.craft("Host", "GOLDEN_APPLE", 1);
		assertEquals(Arrays.asList("§e§fHost §fcrafted §ediamond sword§f at §e" + at(host), "§e§fHost §fcrafted §egolden apple§f at §e" + at(host)),
				host.messages.subList(count, host.messages.size()));
	}
	
	@Test
	public void paranoiaBroadcastsWhereAGoldenAppleWasEaten() {
		// No game is started here; the scenario is added while the host is still in the lobby.
		CraftPlayer host = host();
		plugin().configManager.AddScenario("paranoia");
		server.give("Host", "APPLE", 1, 0);
		server.eat("Host");
		// Taken after the plain apple is eaten, so only the golden apple's messages are compared,
		// and exactly one is expected.
		int count = host.messages.size();
		server.give("Host", "GOLDEN_APPLE", 1, 0);
		server.eat("Host");
		assertEquals(Arrays.asList("§e§fHost §fate a golden apple at §e" + at(host)), host.messages.subList(count, host.messages.size()));
	}
	
	@Test
	public void cutcleanCooksTheFoodMobsDrop() {
		host();
		server.kill("Host", "COW");
		// drops() also removes the items it reports, so the next check sees only drops from the
		// later kills.
		assertEquals(Arrays.asList("RAW_BEEF x2", "LEATHER x1"), drops());
		plugin().configManager.AddScenario("cutclean");
		for (String mob : new String[] {"COW", "PIG", "CHICKEN", "SHEEP", "RABBIT"}) {
			server.kill("Host", mob);
		}
		// Expected in the order of the kills above; the rabbit's entry holds cooked meat only.
		assertEquals(Arrays.asList("COOKED_BEEF x2", "LEATHER x1", "GRILLED_PORK x2", "COOKED_CHICKEN x1", "FEATHER x1", "COOKED_MUTTON x1",
				"WOOL x1", "COOKED_RABBIT x1"), drops());
	}
	
	@Test
	public void batKillDropsAtMostAGoldenAppleAndCanOnlyHurtTheKiller() {
		CraftPlayer host = play(false, "bat");
		// Leaves the host at 10 of 20 health, so harm from the bat shows up as lower health or as
		// a death.
		server.hurt("Host", 10, null);
		server.kill("Host", "BAT");
		List<String> drops = drops();
		boolean dead = host.getGameMode() == GameMode.SPECTATOR;
		// The outcome varies, so two cases pass: no drop at all, or exactly one golden apple and
		// only while the host is alive.
		assertTrue(drops.isEmpty() || !dead && drops.equals(Arrays.asList("GOLDEN_APPLE x1")));
		// A living host must still be at exactly 10 health; death is detected by spectator mode.
		assertTrue(dead || host.getHealth() == 10);
	}
	
	@Test
	public void eggsSpawnOneMobWhereTheEggLands() {
		CraftPlayer host = host();
		server.egg("Host");
		// Without the scenario the thrown egg leaves the world with no entities.
		assertEquals(0, server.getWorld().getEntities().size());
		plugin().configManager.AddScenario("eggs");
		server.egg("Host");
		List<Entity> entities = server.getWorld().getEntities();
		assertEquals(1, entities.size());
		assertTrue(entities.get(0) instanceof LivingEntity);
		// The single mob must stand exactly at the host's location, where the egg lands in this
		// setup.
		assertEquals(host.getLocation(), entities.get(0).getLocation());
	}
	
	@Test
	public void catEyesGonefishinAndInfiniteEnchanterGiveTheirGiftsAtStart() {
		CraftPlayer host = play(false, "cat_eyes", "gonefishin", "infinite_enchanter");
		assertTrue(host.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		ItemStack rod = host.getInventory().getItem(0);
		assertEquals(Material.FISHING_ROD, rod.getType());
		// Luck of the Sea 250 and Lure 3 on the rod in slot 0.
		assertEquals(250, rod.getEnchantmentLevel(Enchantment.LUCK));
		assertEquals(3, rod.getEnchantmentLevel(Enchantment.LURE));
		Material[] gifts = {Material.BOOKSHELF, Material.ANVIL, Material.LAPIS_BLOCK, Material.ENCHANTMENT_TABLE};
		// Slots 1 to 8 hold two full stacks of each gift in order: (slot - 1) / 2 maps slots 1–2
		// to bookshelves, 3–4 to anvils, 5–6 to lapis blocks and 7–8 to enchantment tables.
		for (int slot = 1; slot < 9; slot++) {
			assertEquals(new ItemStack(gifts[(slot - 1) / 2], 64), host.getInventory().getItem(slot));
		}
		assertEquals(Integer.MAX_VALUE, host.getLevel());
	}
	
	@Test
	public void masterLevelsAloneGivesEndlessLevelsAndNoOtherGift() {
		CraftPlayer host = play(false, "master_levels");
		// With master_levels alone, the level is set but slot 0 stays empty and there is no night
		// vision, so the rod and the effect come from the other scenarios.
		assertEquals(Integer.MAX_VALUE, host.getLevel());
		assertNull(host.getInventory().getItem(0));
		assertFalse(host.hasPotionEffect(PotionEffectType.NIGHT_VISION));
	}
	
	@Test
	public void noHungerRefillsFoodEverySecond() {
		CraftPlayer host = play(false);
		host.setFoodLevel(5);
		server.waitSeconds(1);
		// Without no_hunger, one second leaves the food level at 5.
		assertEquals(5, host.getFoodLevel());
		plugin().configManager.AddScenario("no_hunger");
		server.waitSeconds(1);
		// Once no_hunger is on, one second is enough to bring food back to the full 20.
		assertEquals(20, host.getFoodLevel());
	}
}
