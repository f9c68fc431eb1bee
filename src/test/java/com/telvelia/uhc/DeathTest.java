/*
 * Checks death handling and golden apples. A kill turns the victim into a spectator and credits
 * the killer with a kill, a sound, a sidebar count and the preset's kill drops. A golden apple
 * gives regeneration instead of absorption when absorption is switched off in the config.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.telvelia.uhc.other.UHCItem;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

public class DeathTest extends ServerTest {
	
	@Test
	public void aKillMakesTheVictimASpectatorAndRewardsTheKiller() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		plugin().configManager.SetPVPTime(60);
		// A golden apple is added to the preset's kill drops. These drops only fall when a killer
		// is involved.
		plugin().configManager.currentPreset.deathDrops.add(new UHCItem(0, new ItemStack(Material.GOLDEN_APPLE)));
		startGame();
		// Waiting 60 seconds lets the PVP timer set above run out before the kill.
		server.waitSeconds(60);
		kill("Alice", "Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals("§c§lYOU'RE DEAD !", bob.getHandle().playerConnection.getTitle());
		// The lightning effect at the death shows up only in the server output.
		assertTrue(output().contains("lightning"));
		assertTrue(host.messages.contains("§fBob§r was slain by §fAlice§r"));
		assertEquals(1, plugin().playersManager.GetPlayer(alice).GetKills());
		assertEquals("§fKills: §e1", sidebar(alice).get(3));
		assertTrue(alice.sounds.contains(Sound.SUCCESSFUL_HIT));
		assertEquals(Arrays.asList("GOLDEN_APPLE x1"), drops());
		
		// A death with no killer counts no kill and drops no kill drops.
		server.hurt("Host", 100, null);
		assertEquals(GameMode.SPECTATOR, host.getGameMode());
		assertEquals(Arrays.asList(), drops());
		assertEquals(1, plugin().playersManager.GetPlayer(alice).GetKills());
	}
	
	@Test
	public void aGoldenAppleGivesRegenerationInsteadOfAbsorptionWhenAbsorptionIsOff() {
		CraftPlayer alice = join("Alice");
		plugin().configManager.SetAbsorptionEnabled(false);
		server.give("Alice", "GOLDEN_APPLE", 2, 0);
		server.eat("Alice");
		// Eating uses up one apple of the two in hand.
		assertEquals(1, alice.getItemInHand().getAmount());
		assertFalse(alice.hasPotionEffect(PotionEffectType.ABSORPTION));
		PotionEffect regeneration = alice.getActivePotionEffects().iterator().next();
		assertEquals(PotionEffectType.REGENERATION, regeneration.getType());
		assertEquals(1, regeneration.getAmplifier());
		// The regeneration has amplifier 1, meaning level II, and lasts 100 ticks, which is 5
		// seconds at 20 ticks a second.
		assertEquals(100, regeneration.getDuration());
		server.eat("Alice");
		// Eating the last apple leaves the hand empty rather than holding a stack of 0.
		assertNull(alice.getItemInHand());
		
		plugin().configManager.SetAbsorptionEnabled(true);
		server.give("Alice", "GOLDEN_APPLE", 1, 0);
		server.eat("Alice");
		// With absorption turned back on, the apple gives absorption again.
		assertTrue(alice.hasPotionEffect(PotionEffectType.ABSORPTION));
	}
}
