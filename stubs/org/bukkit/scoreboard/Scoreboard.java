// Stand-in for the server's org.bukkit.scoreboard.Scoreboard: teams and objectives.
package org.bukkit.scoreboard;

public interface Scoreboard {
    /** Throws IllegalArgumentException when the name is taken. */
    Team registerNewTeam(String name);

    Team getEntryTeam(String entry);

    Objective registerNewObjective(String name, String criteria);
}
