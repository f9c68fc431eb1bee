// Stand-in for the server's org.bukkit.plugin.java.JavaPlugin: base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private File configFile;
    private FileConfiguration newConfig;
    private boolean isEnabled;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

    public JavaPlugin() {
    }

    /** Stand-in only: gives the plugin its plugin.yml and data folder, and builds its commands. */
    public final void setUp(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        commands.clear();
        for (Map.Entry<String, String> command : description.getCommands().entrySet()) {
            PluginCommand pluginCommand = new PluginCommand(command.getKey(), this);
            if (command.getValue() != null) {
                pluginCommand.setUsage(command.getValue());
            }
            commands.put(command.getKey().toLowerCase(Locale.ROOT), pluginCommand);
        }
    }

    /** Stand-in only: marks the plugin enabled or disabled and calls onEnable or onDisable. */
    public final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    /** By name, as plugin.yml declares it; null when unknown. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    /** <data folder>/config.yml, read on first use; defaults are not merged in. */
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save config to " + configFile, e);
        }
    }

    /** Copies config.yml from the class path when the data folder has none. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        String path = resourcePath.replace('\\', '/');
        InputStream in = getResource(path);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
        }
        File outFile = new File(dataFolder, path);
        try {
            try {
                if (!outFile.exists() || replace) {
                    outFile.getAbsoluteFile().getParentFile().mkdirs();
                    Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save " + outFile, e);
        }
    }

    /** A file of the plugin's class path (its jar on a real server); null when missing. */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String toString() {
        return description == null ? getClass().getName() : description.getFullName();
    }
}
