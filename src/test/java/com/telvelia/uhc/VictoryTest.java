/*
 * Checks how a game ends and how players leave and come back during one: the last player or team
 * alive wins and the top killers are printed, a disconnected player may reconnect until later in
 * the game, after which a disconnect kills, and /revive brings a dead player back. Each test
 * starts a game with startGame and waits out invulnerability or PVP with waitSeconds. Deaths come
 * from ServerTest.kill or the local die helper, and the checks read the status and the broadcast
 * messages.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.other.UHCPlayer;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class VictoryTest extends ServerTest {
	
	private void die(String name) {
		// 100 damage is far above full health; the tick lets the death be handled before the next
		// check.
		server.hurt(name, 100, null);
		server.tick(1);
	}
	
	@Test
	public void theLastPlayerStandingWinsAndTheTopKillersArePrinted() {
		CraftPlayer host = host();
		join("Alice");
		join("Bob");
		join("Carl");
		plugin().configManager.SetPVPTime(60);
		startGame();
		server.waitSeconds(60);
		kill("Alice", "Bob");
		die("Carl");
		// Bob is killed by Alice and Carl dies alone, so with two players left the game goes on.
		assertEquals(UHCStatus.GAME, plugin().currentStatus);
		kill("Alice", "Host");
		assertEquals(UHCStatus.FINISHED, plugin().currentStatus);
		assertTrue(host.messages.contains("§6§lVictory of §e§fAlice §6§l!"));
		// Alice's two kills, Bob and the host, put her first.
		assertTrue(host.messages.contains("§6§l1st§f: §fAlice§f - §e2"));
		// A third-place line must appear; which player it names is not fixed.
		assertTrue(host.messages.stream().anyMatch(m -> m.startsWith("§c§l3rd§f: ")));
	}
	
	@Test
	public void theLastTeamStandingWins() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		join("Carl");
		plugin().configManager.SetTeamSize(2);
		plugin().configManager.SetInvulnerabilityTime(10);
		plugin().configManager.SetPVPTime(60);
		startGame();
		server.waitSeconds(60);
		server.hit("Host", "Alice", null);
		server.hit("Host", "Bob", null);
		// Host and Alice share a team, as the victory message shows, so the hit on Alice does
		// nothing while Bob drops to 19.
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(19, bob.getHealth(), 0);
		die("Bob");
		assertEquals(UHCStatus.GAME, plugin().currentStatus);
		die("Carl");
		// With Bob and Carl dead, only the team of Host and Alice, with the red-heart prefix,
		// remains.
		assertEquals(UHCStatus.FINISHED, plugin().currentStatus);
		assertTrue(host.messages.contains("§6§lVictory of §e§c❤ Host Alice §6§l!"));
		assertEquals("§e§c❤ Host Alice", host.getHandle().playerConnection.getSubtitle());
	}
	
	@Test
	public void playersReconnectUntilTheShrinkThenADisconnectKills() {
		CraftPlayer host = host();
		CraftPlayer alice = join("Alice");
		join("Bob");
		CraftPlayer carl = join("Carl");
		plugin().configManager.SetInvulnerabilityTime(10);
		plugin().configManager.SetBorderTime(120);
		startGame();
		server.quit("Alice");
		UHCPlayer uhcAlice = plugin().playersManager.GetPlayer(alice);
		// Quitting during the game only marks Alice as disconnected; she is not dead and gets back
		// into survival on rejoining.
		assertTrue(uhcAlice.GetIsDisconnected());
		assertFalse(uhcAlice.GetIsDead());
		server.join("Alice");
		assertFalse(uhcAlice.GetIsDisconnected());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertTrue(host.messages.contains("§e§fAlice §areconnected"));
		// Dave was not in the game when it started, so he joins as a spectator.
		assertEquals(GameMode.SPECTATOR, join("Dave").getGameMode());
		server.waitSeconds(10);
		die("Bob");
		server.quit("Bob");
		// A player who died and rejoins stays a spectator.
		assertEquals(GameMode.SPECTATOR, join("Bob").getGameMode());
		
		// Later in the game, with border time set to 120, Carl's quit ends in his death 10 seconds
		// later; the game continues because Host and Alice remain.
		server.waitSeconds(100);
		server.quit("Carl");
		server.waitSeconds(10);
		assertTrue(plugin().playersManager.GetPlayer(carl).GetIsDead());
		assertEquals(UHCStatus.GAME, plugin().currentStatus);
		assertEquals(GameMode.SPECTATOR, join("Carl").getGameMode());
		server.quit("Alice");
		// Alice's disconnect now kills her within one tick, leaving Host as the winner.
		server.tick(1);
		assertTrue(host.messages.contains("§e§fAlice §adisconnected and died !"));
		assertEquals(UHCStatus.FINISHED, plugin().currentStatus);
		assertTrue(host.messages.contains("§6§lVictory of §e§fHost §6§l!"));
	}
	
	@Test
	public void reviveBringsADeadPlayerBackInsideTheBorder() {
		CraftPlayer host = host();
		CraftPlayer bob = join("Bob");
		join("Carl");
		plugin().configManager.SetInvulnerabilityTime(10);
		startGame();
		server.waitSeconds(10);
		bob.chat("/revive Carl");
		// Bob is not op and is refused; /revive with no argument prints its usage line.
		assertTrue(bob.messages.contains("§cYou don't have the permission to use this command"));
		server.chat("Host", "/revive");
		assertTrue(host.messages.contains("§e/revive <player> §fRevive a player"));
		server.chat("Host", "/revive Bob");
		assertTrue(host.messages.contains("§cThis player isn't dead"));
		join("Dave");
		server.chat("Host", "/revive Dave");
		// Dave joined after the start and is not in the game, so he cannot be revived.
		assertTrue(host.messages.contains("§cUnable to revive this player"));
		die("Bob");
		server.quit("Bob");
		server.chat("Host", "/revive Bob");
		// A dead player must be online to be revived.
		assertTrue(host.messages.contains("§cThe player 'Bob' is not connected"));
		join("Bob");
		server.chat("Host", "/revive Bob");
		assertTrue(host.messages.contains("§eBob §awas successfully revived"));
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertFalse(plugin().playersManager.GetPlayer(bob).GetIsDead());
		// The revived position must be within ±1000 on X and Z, inside the border.
		assertTrue(Math.abs(bob.getLocation().getX()) < 1000 && Math.abs(bob.getLocation().getZ()) < 1000);
	}
}
