// Stand-in for the server's org.bukkit.scoreboard.ScoreboardManager: hands out scoreboards.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getNewScoreboard();
}
