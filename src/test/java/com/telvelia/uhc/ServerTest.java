package com.telvelia.uhc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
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
}
