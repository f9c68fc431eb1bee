// Stand-in for the server's org.bukkit.Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    NOTE_STICKS,
    SUCCESSFUL_HIT
}
