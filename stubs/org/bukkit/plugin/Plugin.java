// Stand-in for the server's org.bukkit.plugin.Plugin: a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
    boolean isEnabled();
}
