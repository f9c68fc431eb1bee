/*
 * Checks enabling on a fresh data folder: config.yml is written, 54 teams are built, the default
 * border is 1000 and the status is WAITING, and one second later the host's sidebar shows the
 * waiting line.
 */
package com.telvelia.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class StartTest extends ServerTest {
	
	@Test
	public void enableWritesTheDefaultConfigBuildsTheTeamsAndRunsTheLoop() {
		assertTrue(new File(folder.toFile(), "config.yml").isFile());
		assertEquals(54, plugin().playersManager.uhcTeams.size());
		assertEquals(1000, plugin().configManager.GetDefaultBorderSize());
		assertEquals(UHCStatus.WAITING, plugin().currentStatus);
		CraftPlayer host = host();
		server.waitSeconds(1);
		assertEquals("§fWaiting...", sidebar(host).get(1));
	}
}
