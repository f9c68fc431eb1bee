// Stand-in for the server's org.bukkit.plugin.PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> commands = new ArrayList<String>();

    /** Reads name, main, version and the command names; permissions are informational here and not kept. */
    public PluginDescriptionFile(InputStream stream) {
        Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(root instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) root;
        this.name = String.valueOf(map.get("name"));
        this.main = String.valueOf(map.get("main"));
        this.version = map.get("version") == null ? "" : String.valueOf(map.get("version"));
        if (map.get("name") == null || map.get("main") == null) {
            throw new IllegalArgumentException("plugin.yml needs name and main");
        }
        Object cmds = map.get("commands");
        if (cmds instanceof Map) {
            for (Object command : ((Map<?, ?>) cmds).keySet()) {
                commands.add(String.valueOf(command));
            }
        }
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public List<String> getCommands() {
        return commands;
    }
}
