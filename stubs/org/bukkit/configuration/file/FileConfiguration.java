// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?>[] layers;

    public FileConfiguration(InputStream... sources) {
        layers = new Map<?, ?>[sources.length];
        for (int i = 0; i < sources.length; i++) {
            Map<?, ?> values = sources[i] == null ? null : new Yaml().load(sources[i]);
            layers[i] = values == null ? Map.of() : values;
        }
    }

    public Object get(String path) {
        for (Map<?, ?> layer : layers) {
            Object value = layer;
            for (String key : path.split("\\.")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            if (value != null) {
                return value;
            }
        }
        return null;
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

    // Defaults would only be copied when the config is saved, and this plug-in saves none but the
    // default file itself.
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }
}
