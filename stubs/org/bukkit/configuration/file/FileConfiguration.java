// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> values;
    private final FileConfiguration defaults;

    // YAML values, with the defaults' for what they lack.
    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        Map<?, ?> loaded = new Yaml().load(in);
        this.values = loaded == null ? Map.of() : loaded;
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public FileConfiguration options() {
        return this;
    }

    // A no-op, as this plug-in saves no config.
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }
}
