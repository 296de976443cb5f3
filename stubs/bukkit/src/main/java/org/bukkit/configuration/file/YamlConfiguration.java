// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration read from and written as YAML, through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    /** The file's values; a missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.isFile()) {
            return new YamlConfiguration();
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return load(in);
        } catch (IOException | RuntimeException e) {
            System.out.println("Cannot load " + file + ": " + e);
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration load(InputStream in) {
        YamlConfiguration config = new YamlConfiguration();
        Object root = new Yaml().load(in);
        if (root instanceof Map) {
            config.map.putAll(stringKeys((Map<?, ?>) root));
        }
        return config;
    }

    /** Keys are paths, so a key such as 0 is read as the text "0". */
    private static Map<String, Object> stringKeys(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object value = e.getValue() instanceof Map ? stringKeys((Map<?, ?>) e.getValue()) : e.getValue();
            copy.put(String.valueOf(e.getKey()), value);
        }
        return copy;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(map);
    }
}
