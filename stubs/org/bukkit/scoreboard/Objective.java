// Stand-in for the server's org.bukkit.scoreboard.Objective: a named objective with a display slot.
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplaySlot(DisplaySlot slot);
}
