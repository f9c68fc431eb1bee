/*
 * Checks how chat is sent in each phase. In the lobby every message goes to everyone and uses the
 * display name. In the game, players talk to their team unless they start a message with a prefix.
 * Spectators and dead players talk with a grey Spectator tag, and after the end living players go
 * back to the lobby format.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class ChatTest extends ServerTest {
	
	@Test
	public void lobbyChatGoesToEveryoneWithTheDisplayName() {
		plugin().configManager.SetTeamSize(2);
		CraftPlayer a = join("A");
		CraftPlayer b = join("B");
		// These two clicks give A the name with the red heart, which B then sees in place of the
		// plain name.
		server.click("A", 4, false);
		server.click("A", 0, false);
		server.chat("A", "hi");
		server.chat("B", "yo");
		assertTrue(b.messages.contains("§f§c❤ A§f: hi"));
		assertTrue(a.messages.contains("§f§fB§f: yo"));
		// The default chat format of the form <name> message is replaced, not added to.
		assertFalse(b.messages.contains("<A> hi"));
	}
	
	@Test
	public void gameChatGoesToTheTeamOrAllAndTheDeadTalkAsSpectatorsUntilTheEnd() {
		plugin().configManager.SetTeamSize(2);
		CraftPlayer host = host();
		CraftPlayer a = join("A");
		CraftPlayer b = join("B");
		CraftPlayer c = join("C");
		startGame();
		assertEquals(UHCStatus.GAME, plugin().currentStatus);
		server.chat("Host", "hi");
		// With teams of 2, the host and A are on the same team, so only A gets the team message.
		assertTrue(a.messages.contains("§f(Team) §c❤ Host§f: hi"));
		assertFalse(b.messages.contains("§f(Team) §c❤ Host§f: hi"));
		server.chat("Host", "!all");
		server.chat("B", "@all");
		// Both "!" and "@" send the message to all, and the prefix character is removed, leaving
		// "all".
		assertTrue(b.messages.contains("§f(All) §c❤ Host§f: all"));
		assertTrue(a.messages.contains("§f(All) §6❤ B§f: all"));
		CraftPlayer d = join("D");
		server.chat("D", "hey");
		// D joins after the start, so D is a spectator and chats with the spectator tag.
		assertTrue(host.messages.contains("§7(Spectator) D§7: §fhey"));
		server.waitSeconds(21);
		server.hurt("B", 100, null);
		server.chat("B", "dead");
		assertTrue(c.messages.contains("§7(Spectator) B§7: §fdead"));
		server.hurt("C", 100, null);
		server.tick(2);
		// Once both members of the other team are dead, only one team is left and the status
		// becomes FINISHED.
		assertEquals(UHCStatus.FINISHED, plugin().currentStatus);
		server.chat("A", "gg");
		server.chat("C", "gg");
		assertTrue(d.messages.contains("§f§c❤ A§f: gg"));
		// After the end A, who is still alive, is back to the lobby format, while C stays a
		// spectator.
		assertTrue(d.messages.contains("§7(Spectator) C§7: §fgg"));
	}
}
