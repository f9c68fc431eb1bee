// Stand-in for the server's org.bukkit.scoreboard.Scoreboard: teams and objectives.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    /** Throws IllegalArgumentException when the name is taken. */
    Team registerNewTeam(String name);

    Team getTeam(String teamName);

    Set<Team> getTeams();

    Team getEntryTeam(String entry);

    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(String name);

    Objective getObjective(DisplaySlot slot);
}
