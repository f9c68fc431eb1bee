/*
 * Checks the chat commands by sending them through the test server and reading the replies each
 * player gets. It covers the settings list, the scenario list, /say, and the /config subcommands.
 * It also checks that only ops can use these commands, that missing or unknown arguments get usage
 * lines, and that replies follow the configured language.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvelia.uhc.enums.Language;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class CommandsTest extends ServerTest {
	
	@Test
	public void uhcListsTheGameSettings() {
		CraftPlayer a = join("A");
		server.chat("A", "/uhc");
		assertTrue(a.messages.contains("§fGame settings:"));
		assertTrue(a.messages.contains("§f- Teams size:  §e1"));
		// The border is shown as minus and plus its default half-size.
		assertTrue(a.messages.contains("§f- Border > Default size:  §e-1000 / 1000"));
		assertTrue(a.messages.contains("§f- Border > Time before shrinking: §e30:00"));
		assertTrue(a.messages.contains("§f- PVP: §e10:00"));
		assertTrue(a.messages.contains("§f- Apple drop rate: §e1%"));
		// The command is handled and not echoed back as a chat line.
		assertFalse(a.messages.contains("/uhc"));
	}
	
	@Test
	public void scenariosListsTheActiveOnesOrSaysNone() {
		CraftPlayer a = join("A");
		server.chat("A", "/scenarios");
		assertTrue(a.messages.contains("§cThere are currently no active scenarios"));
		plugin().configManager.AddScenario("cutclean");
		server.chat("A", "/scenarios");
		// The list heading gives the number of active scenarios, and each entry shows the
		// scenario's display name, not its key.
		assertTrue(a.messages.contains("§fScenarios list (§e1§f) :"));
		assertTrue(a.messages.contains("§f- §eCutClean"));
	}
	
	@Test
	public void sayBroadcastsWithUsageAndPermissionReplies() {
		CraftPlayer host = host();
		CraftPlayer a = join("A");
		server.chat("Host", "/say hello world");
		assertTrue(a.messages.contains("§6Say: §eHost§f: hello world"));
		server.chat("Host", "/say");
		// /say with no text gets its usage line and broadcasts nothing.
		assertTrue(host.messages.contains("§e/say <message> §fSend a message"));
		server.chat("A", "/say hi");
		assertTrue(a.messages.contains("§cYou don't have the permission to use this command"));
		// The permission check stops a non-op's /say before it is broadcast.
		assertFalse(host.messages.contains("§6Say: §eA§f: hi"));
	}
	
	@Test
	public void configWithoutArgumentOpensTheSettingsMenuOnlyForOps() {
		CraftPlayer host = host();
		server.chat("Host", "/config");
		assertEquals("Configuration", host.getOpenMenu().getTitle());
		host.closeInventory();
		server.click("Host", 8, false);
		// The item in hotbar slot 8 opens the same settings menu as the command.
		assertEquals("Configuration", host.getOpenMenu().getTitle());
		CraftPlayer a = join("A");
		server.chat("A", "/config");
		// A non-op gets only the permission message and no menu.
		assertNull(a.getOpenMenu());
		assertTrue(a.messages.contains("§cYou don't have the permission to use this command"));
	}
	
	@Test
	public void configNameSetsAColouredNameOfAtMostThirtyCharacters() {
		CraftPlayer host = host();
		server.chat("Host", "/config name &aBig &eGame");
		assertEquals("§aBig §eGame", plugin().configManager.GetDisplayName());
		// The "&" codes are turned into "§" colour codes before the name is stored and shown.
		assertTrue(host.messages.contains("§aThe game name is now: §e'§aBig §eGame§e'"));
		server.waitSeconds(1);
		// A second later the sidebar title shows the new name with a gold prefix.
		assertEquals("§6§aBig §eGame", host.getHandle().playerConnection.getSidebarTitle());
		server.chat("Host", "/config name abcdefghijklmnopqrstuvwxyz01234");
		assertTrue(host.messages.contains("§cGame names cannot exceed 30 characters "));
		// A name of 31 characters is refused and the old name stays.
		assertEquals("§aBig §eGame", plugin().configManager.GetDisplayName());
		server.chat("Host", "/config name abcdefghijklmnopqrstuvwxyz0123");
		// Exactly 30 characters is accepted.
		assertEquals("abcdefghijklmnopqrstuvwxyz0123", plugin().configManager.GetDisplayName());
	}
	
	@Test
	public void configLanguageSwitchesTheRepliesAndUnknownArgumentsGetUsageLines() {
		CraftPlayer host = host();
		server.chat("Host", "/config name");
		assertTrue(host.messages.contains("§e/config name <name> §fChange the game name"));
		server.chat("Host", "/config language");
		assertTrue(host.messages.contains("§e/config language <language> §fChange language"));
		server.chat("Host", "/config language french");
		assertEquals(Language.FRENCH, plugin().configManager.GetLanguage());
		// From here on replies come in French, including those of other commands such as
		// /scenarios.
		assertTrue(host.messages.contains("§aLa langue est maintenant: §eFRENCH"));
		server.chat("Host", "/scenarios");
		assertTrue(host.messages.contains("§cIl n'y a pas de scénario actif actuellement"));
		server.chat("Host", "/config language GERMAN");
		assertTrue(host.messages.contains("§fLangues disponibles (§e2§f):"));
		// An unknown language lists the two available languages and keeps the current one.
		assertEquals(Language.FRENCH, plugin().configManager.GetLanguage());
		host.messages.clear();
		server.chat("Host", "/config other");
		assertEquals("§e/config name <nom> §fChanger le nom de la partie", host.messages.get(0));
		// An unknown subcommand lists every usage line in order, in the current language.
		assertEquals("§e/config language <langue> §fChanger la langue", host.messages.get(1));
		server.chat("Host", "/config language ENGLISH");
		assertTrue(host.messages.contains("§aThe language is now: §eENGLISH"));
		assertEquals(Language.ENGLISH, plugin().configManager.GetLanguage());
	}
}
