// Stand-in for the server's org.bukkit.configuration.file.YamlConfiguration: a configuration in YAML, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/**
 * No header is written here, unlike Bukkit's YamlConfiguration, which puts the options' header
 * comment above the dump.
 */
public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        options.setAllowUnicode(true);
        options.setSplitLines(false);
        Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(options), options);
        String dump = yaml.dump(toPlainMap(this));
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (root != null && !(root instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        // Header comments in the contents are dropped here; Bukkit's version reads them into the
        // options' header.
        map.clear();
        if (root != null) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (entry.getValue() instanceof Map) {
                    createSection(key, (Map<?, ?>) entry.getValue());
                } else {
                    set(key, entry.getValue());
                }
            }
        }
    }

    /** Sections become nested maps; bytes and shorts are written as plain integers. */
    private static Map<String, Object> toPlainMap(ConfigurationSection section) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ConfigurationSection) {
                value = toPlainMap((ConfigurationSection) value);
            } else if (value instanceof Byte || value instanceof Short) {
                value = ((Number) value).intValue();
            }
            out.put(entry.getKey(), value);
        }
        return out;
    }

    /** A missing file gives an empty configuration; an unreadable one is reported and also gives one. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException e) {
            // Nothing saved yet.
        } catch (IOException e) {
            // Errors go to standard error here, where Bukkit logs them at severe level through its
            // logger.
            System.err.println("Cannot load " + file + ": " + e);
        } catch (InvalidConfigurationException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
