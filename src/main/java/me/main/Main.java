/*
 * Plugin entry point: on enable it either disables itself when the Enable flag is false, or writes
 * the default config if config.yml is missing, registers the feed, heal and fly executors and the
 * join listener, and logs the version; on disable it logs the version again.
 */
package me.main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private String prefix = ChatColor.RED + "[!]" + ChatColor.AQUA + " Quaster " + ChatColor.RED + "[!]";
    private String version = this.getDescription().getVersion();
    /**
     * Read when the plugin object is constructed, before onEnable runs, so it reflects config as
     * loaded at that moment.
     */
    private Boolean enable = this.getConfig().getBoolean("Enable");

    public void onEnable() {
        if(!enable) {
            this.getServer().getConsoleSender().sendMessage(prefix + ChatColor.RED + " plugin enable set false in configuration.");
            this.setEnabled(false);
        } else {
            File config = new File(this.getDataFolder() + File.separator + "config.yml");
            if (!config.exists()) {
                this.getServer().getConsoleSender().sendMessage(prefix + ChatColor.DARK_AQUA + " create new file configuration " + ChatColor.YELLOW + "[CONFIG]");
                this.getConfig().options().copyDefaults(true);
                this.saveDefaultConfig();
            }

            // Registered only after the default config is written, because each executor reads its
            // settings in its constructor.
            this.getCommand("feed").setExecutor(new CommandFeed(this));
            this.getCommand("heal").setExecutor(new CommandHeal(this));
            this.getCommand("fly").setExecutor(new CommandFly(this));
            this.getServer().getPluginManager().registerEvents(new onJoin(this), this);
            this.getServer().getConsoleSender().sendMessage(prefix + ChatColor.GREEN + " plugin is enable " + ChatColor.YELLOW + "v" + version);
        }
    }

    public void onDisable() {
            this.getServer().getConsoleSender().sendMessage(prefix + ChatColor.RED + " plugin is disable " +  ChatColor.YELLOW + "v" + version);
    }

}
