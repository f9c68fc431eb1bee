// Stand-in for the server's org.bukkit.scoreboard.Objective: a named objective with a display slot.
package org.bukkit.scoreboard;

public interface Objective {
    String getName();

    String getCriteria();

    String getDisplayName();

    void setDisplayName(String displayName);

    DisplaySlot getDisplaySlot();

    void setDisplaySlot(DisplaySlot slot);
}
