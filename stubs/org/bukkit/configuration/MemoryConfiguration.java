// Stand-in for the server's org.bukkit.configuration.MemoryConfiguration: a configuration held in memory.
package org.bukkit.configuration;

public class MemoryConfiguration extends MemorySection implements Configuration {
    public MemoryConfiguration() {
        super();
    }
}
