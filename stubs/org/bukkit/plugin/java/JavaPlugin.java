// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;
    private boolean enabled;

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return server.getDescription();
    }

    public File getDataFolder() {
        return new File(server.getPluginsFolder(), getDescription().getName());
    }

    // The data folder's config.yml, with the plug-in's own config.yml for what that file lacks.
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(getDataFolder(), "config.yml");
            try (InputStream saved = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream();
                    InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(saved, new FileConfiguration(defaults, null));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(defaults, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Command getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) getDescription().get("commands");
        // Only exact keys under plugin.yml's commands match here, while Bukkit's getCommand also
        // finds declared aliases.
        return declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    /**
     * Public here, and it calls onEnable or onDisable directly. In Bukkit this is protected and
     * the plug-in loader drives it.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
