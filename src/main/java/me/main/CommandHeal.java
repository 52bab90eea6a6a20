/*
 * Handles the heal command for players: the constructor caches the messages, permission node and
 * enable flag from config, and onCommand silently ignores non-players, then rejects a disabled
 * command, then a missing permission, before restoring health.
 */
package me.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal implements CommandExecutor {
    private Main main;
    private String noperm;
    private String complete;
    private String perm;
    private String disable = ChatColor.RED + "" + ChatColor.BOLD + "[!] Command disable in config";
    private Boolean enable;

    /**
     * Settings are read only here, so config edits made after the plugin enables are not seen by
     * this executor.
     */
    public CommandHeal(Main main) {
        this.main = main;
        this.noperm = this.main.getConfig().getString("CommandSettings.Heal.no_perm");
        this.complete = this.main.getConfig().getString("CommandSettings.Heal.heal_compl");
        this.perm = this.main.getConfig().getString("CommandSettings.Heal.perm");
        this.enable = this.main.getConfig().getBoolean("CommandSettings.Heal.Enable_CMD");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("heal")) {
            if (!enable) {
                p.sendMessage(disable);
                return true;
            }
            if(!p.hasPermission(perm)) {
                p.sendMessage(noperm);
                return true;
            } else {
                p.sendMessage(complete);
                // Health is set to the player's current maximum, so a raised max health is filled
                // completely too.
                p.setHealth(p.getMaxHealth());
            }
        }
        return true;
    }
}
