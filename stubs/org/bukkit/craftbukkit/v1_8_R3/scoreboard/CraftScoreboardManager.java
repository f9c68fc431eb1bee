// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager: in-memory scoreboards.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {
    @Override
    public Scoreboard getNewScoreboard() {
        // CraftBukkit also adds each new board to its tracked set.
        return new CraftScoreboard();
    }
}
