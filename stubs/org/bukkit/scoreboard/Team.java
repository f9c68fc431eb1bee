// Stand-in for the server's org.bukkit.scoreboard.Team: a named group of entries with a prefix.
package org.bukkit.scoreboard;

public interface Team {
    String getName();

    String getPrefix();

    void setPrefix(String prefix);

    void setAllowFriendlyFire(boolean enabled);

    boolean allowFriendlyFire();

    void addEntry(String entry);

    boolean removeEntry(String entry);

    boolean hasEntry(String entry);
}
