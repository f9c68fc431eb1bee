// Stand-in for the server's org.bukkit.plugin.Plugin: a loaded plugin.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    boolean isEnabled();
}
