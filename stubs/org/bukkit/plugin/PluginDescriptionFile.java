// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration {
    public PluginDescriptionFile(InputStream in) {
        super(in, null);
    }

    public String getName() {
        return getString("name");
    }

    public String getVersion() {
        return getString("version");
    }
}
