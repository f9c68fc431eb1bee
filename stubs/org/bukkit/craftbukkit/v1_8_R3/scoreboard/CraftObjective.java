// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftObjective: an objective of one scoreboard.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class CraftObjective implements Objective {
    private final CraftScoreboard scoreboard;
    private final String name;
    private final String criteria;
    private String displayName;
    private DisplaySlot slot;

    CraftObjective(CraftScoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCriteria() {
        return criteria;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        if (displayName == null) {
            throw new IllegalArgumentException("Display name cannot be null");
        }
        this.displayName = displayName;
    }

    @Override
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
