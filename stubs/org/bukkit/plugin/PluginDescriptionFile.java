// Stand-in for the server's org.bukkit.plugin.PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, String> commands = new LinkedHashMap<String, String>();

    /** Reads name, main, version and each command's name and usage (null when not given); permissions are informational here and not kept. */
    public PluginDescriptionFile(InputStream stream) {
        Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(root instanceof Map)) {
            // Bukkit throws InvalidDescriptionException instead, here and below.
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) root;
        this.name = String.valueOf(map.get("name"));
        this.main = String.valueOf(map.get("main"));
        // A missing version becomes empty; Bukkit rejects such a plugin.yml.
        this.version = map.get("version") == null ? "" : String.valueOf(map.get("version"));
        if (map.get("name") == null || map.get("main") == null) {
            throw new IllegalArgumentException("plugin.yml needs name and main");
        }
        Object cmds = map.get("commands");
        if (cmds instanceof Map) {
            for (Map.Entry<?, ?> command : ((Map<?, ?>) cmds).entrySet()) {
                Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
                commands.put(String.valueOf(command.getKey()), usage == null ? null : String.valueOf(usage));
            }
        }
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    /** Command name to usage. */
    public Map<String, String> getCommands() {
        // Bukkit maps each command to all its plugin.yml keys, not just the usage.
        return commands;
    }
}
