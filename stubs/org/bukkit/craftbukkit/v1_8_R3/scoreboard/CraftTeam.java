// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftTeam: a team of one scoreboard.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.scoreboard.Team;

public class CraftTeam implements Team {
    private final CraftScoreboard scoreboard;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<String>();
    private String prefix = "";
    private boolean allowFriendlyFire = true;

    CraftTeam(CraftScoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public void setPrefix(String prefix) {
        // The server's team also rejects a prefix longer than 16 characters; this stub stores any
        // non-null prefix.
        if (prefix == null) {
            throw new IllegalArgumentException("Prefix cannot be null");
        }
        this.prefix = prefix;
    }

    @Override
    public void setAllowFriendlyFire(boolean enabled) {
        allowFriendlyFire = enabled;
    }

    @Override
    public boolean allowFriendlyFire() {
        return allowFriendlyFire;
    }

    /** An entry is in at most one team of a scoreboard: it leaves its old team. */
    @Override
    public void addEntry(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        Team old = scoreboard.getEntryTeam(entry);
        if (old != null && old != this) {
            old.removeEntry(entry);
        }
        entries.add(entry);
    }

    @Override
    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    @Override
    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
