package com.telvelia.uhc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin on a fresh data folder, as the console does.
 */
public abstract class ServerTest {
	@TempDir
	public Path folder;
	public CraftServer server;
	public final ByteArrayOutputStream output = new ByteArrayOutputStream();
	
	@BeforeEach
	public void startServer() throws UnsupportedEncodingException {
		server = new CraftServer(folder.toFile(), new PrintStream(output, true, "UTF-8"));
	}
	
	public Main plugin() {
		return Main.getInstance();
	}
	
	public CraftPlayer join(String name) {
		server.join(name);
		return (CraftPlayer) server.getPlayer(name);
	}
	
	/** An op named Host, online. */
	public CraftPlayer host() {
		server.op("Host");
		return join("Host");
	}
	
	public String output() {
		try {
			return output.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public List<String> sidebar(CraftPlayer player) {
		return player.getHandle().playerConnection.getSidebar();
	}
	
	/** /start, the 10-second countdown, the launch and the 5 seconds on the platforms. */
	public void startGame() {
		server.chat("Host", "/start");
		server.waitSeconds(16);
	}
	
	/** The host (and whoever joined before) in a game with these scenarios, invulnerability over (10 s), or PVP on too (60 s). */
	public CraftPlayer play(boolean pvp, String... scenarios) {
		CraftPlayer host = host();
		for (String scenario : scenarios) {
			plugin().configManager.AddScenario(scenario);
		}
		plugin().configManager.SetInvulnerabilityTime(10);
		if (pvp) {
			plugin().configManager.SetPVPTime(60);
		}
		startGame();
		server.waitSeconds(pvp ? 60 : 10);
		return host;
	}
	
	/** The items lying on the ground as "TYPE xAMOUNT", picked up. */
	public List<String> drops() {
		List<String> items = new ArrayList<String>();
		for (Entity entity : new ArrayList<Entity>(server.getWorld().getEntities())) {
			if (entity instanceof Item) {
				ItemStack it = ((Item) entity).getItemStack();
				items.add(it.getType() + " x" + it.getAmount());
				entity.remove();
			}
		}
		return items;
	}
	
	/** The last message the player got. */
	public String last(CraftPlayer player) {
		return player.messages.get(player.messages.size() - 1);
	}
	
	/** config.yml as saved on disk. */
	public YamlConfiguration file() {
		return YamlConfiguration.loadConfiguration(new File(folder.toFile(), "config.yml"));
	}
	
	/** Three diamond sword hits, then a tick. */
	public void kill(String killer, String victim) {
		server.give(killer, "DIAMOND_SWORD", 1, 0);
		for (int i = 0; i < 3; i++) {
			server.hit(killer, victim, null);
		}
		server.tick(1);
	}
}
