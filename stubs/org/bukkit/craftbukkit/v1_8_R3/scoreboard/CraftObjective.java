// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftObjective: an objective of one scoreboard.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class CraftObjective implements Objective {
    private final CraftScoreboard scoreboard;
    private DisplaySlot slot;

    CraftObjective(CraftScoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        if (slot != null) {
            scoreboard.clearSlot(slot, this);
        }
        this.slot = slot;
    }
}
