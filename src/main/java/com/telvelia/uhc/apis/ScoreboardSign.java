package com.telvelia.uhc.apis;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria.EnumScoreboardHealthDisplay;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore.EnumScoreboardAction;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * One player's own sidebar, sent to that client only as 1.8 scoreboard packets, so the shared
 * Bukkit scoreboard (teams) set on the player stays in place. Line 0 is the top line: line i gets
 * the score 15 - i. The packets' fields are private on the server, so they are set by reflection.
 */
public class ScoreboardSign {

	private static final String OBJECTIVE = "sidebar";

	private final Player player;
	private String objectiveName;
	private final String[] lines = new String[15];
	private boolean created = false;

	public ScoreboardSign(Player player, String objectiveName) {
		this.player = player;
		this.objectiveName = objectiveName;
	}

	/**
	 * Creates the objective on the client and shows it on the sidebar.
	 */
	public void create() {
		if (created) {
			return;
		}
		sendPacket(objectivePacket(0));
		PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective();
		setField(display, "a", 1);
		setField(display, "b", OBJECTIVE);
		sendPacket(display);
		created = true;
	}

	/**
	 * Removes the objective, and so the whole sidebar, from the client.
	 */
	public void destroy() {
		if (!created) {
			return;
		}
		sendPacket(objectivePacket(1));
		for (int i = 0; i < lines.length; i++) {
			lines[i] = null;
		}
		created = false;
	}

	public void setObjectiveName(String name) {
		if (name == null || name.equals(objectiveName)) {
			return;
		}
		this.objectiveName = name;
		if (created) {
			sendPacket(objectivePacket(2));
		}
	}

	/**
	 * Replaces one line (0 to 14): the old entry's score is removed and the new one added. Lines
	 * must be distinct strings, since the client keys scores by their text.
	 */
	public void setLine(int line, String value) {
		if (!created || line < 0 || line >= lines.length || value == null || value.equals(lines[line])) {
			return;
		}
		if (lines[line] != null) {
			sendPacket(scorePacket(lines[line], 0, EnumScoreboardAction.REMOVE));
		}
		// The client keeps one score per text, so a text already on another line moves here.
		for (int i = 0; i < lines.length; i++) {
			if (value.equals(lines[i])) {
				lines[i] = null;
			}
		}
		lines[line] = value;
		sendPacket(scorePacket(value, 15 - line, EnumScoreboardAction.CHANGE));
	}

	/**
	 * mode 0 creates the objective, 1 removes it, 2 changes its display name.
	 */
	private PacketPlayOutScoreboardObjective objectivePacket(int mode) {
		PacketPlayOutScoreboardObjective packet = new PacketPlayOutScoreboardObjective();
		setField(packet, "a", OBJECTIVE);
		setField(packet, "b", objectiveName);
		setField(packet, "c", EnumScoreboardHealthDisplay.INTEGER);
		setField(packet, "d", mode);
		return packet;
	}

	private PacketPlayOutScoreboardScore scorePacket(String entry, int score, EnumScoreboardAction action) {
		PacketPlayOutScoreboardScore packet = new PacketPlayOutScoreboardScore();
		setField(packet, "a", entry);
		setField(packet, "b", OBJECTIVE);
		setField(packet, "c", score);
		setField(packet, "d", action);
		return packet;
	}

	private void sendPacket(Packet<?> packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}

	private static void setField(Object packet, String name, Object value) {
		try {
			Field field = packet.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(packet, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot set field " + name + " of " + packet.getClass().getSimpleName(), e);
		}
	}
}
