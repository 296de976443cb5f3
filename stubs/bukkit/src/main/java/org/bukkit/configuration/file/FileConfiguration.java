// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private boolean copyDefaults;

    protected FileConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public class Options {
        /** With true, a save writes the defaults that are not set too. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return new Options();
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    /** Writes the file, making its missing parent folders. */
    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            for (String path : defaults.getKeys(true)) {
                if (find(path) == null && defaults.getConfigurationSection(path) == null) {
                    set(path, defaults.get(path));
                }
            }
        }
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();
}
