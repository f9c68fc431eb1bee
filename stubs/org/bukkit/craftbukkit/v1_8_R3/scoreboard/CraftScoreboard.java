// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard: teams and objectives in memory.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();

    @Override
    public Team registerNewTeam(String name) {
        // Unlike the server's scoreboard, this stub accepts a name longer than 16 characters, and
        // a null name gets the "already in use" message.
        if (name == null || teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        CraftTeam team = new CraftTeam(this, name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getEntryTeam(String entry) {
        for (CraftTeam team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team;
            }
        }
        return null;
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (name == null || objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective(this);
        objectives.put(name, objective);
        return objective;
    }

    /** One objective per display slot: the others showing in that slot leave it. */
    void clearSlot(DisplaySlot slot, CraftObjective except) {
        for (CraftObjective objective : objectives.values()) {
            if (objective != except && objective.getDisplaySlot() == slot) {
                objective.setDisplaySlot(null);
            }
        }
    }
}
