// Stand-in for the server's org.bukkit.scoreboard.DisplaySlot: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    PLAYER_LIST
}
