// Stand-in for the server's org.bukkit.configuration.Configuration: a root configuration section.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
}
