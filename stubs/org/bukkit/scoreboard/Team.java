// Stand-in for the server's org.bukkit.scoreboard.Team: a named group of entries with a prefix.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Team {
    String getName();

    String getPrefix();

    void setPrefix(String prefix);

    boolean allowFriendlyFire();

    void setAllowFriendlyFire(boolean enabled);

    Set<String> getEntries();

    void addEntry(String entry);

    boolean removeEntry(String entry);

    boolean hasEntry(String entry);
}
