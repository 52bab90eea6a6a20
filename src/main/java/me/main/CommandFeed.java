/*
 * Handles the feed command for players: the constructor caches the permission node, messages and
 * enable flag from config once, and onCommand checks the flag, then the permission, before sending
 * the completion message and setting food level to 40.
 */
package me.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFeed implements CommandExecutor {
    private Main main;
    private String perm;
    private String noperm;
    private String complete;
    private Boolean enable;
    private String disable = ChatColor.RED + "" + ChatColor.BOLD + "[!] Command disable in config";

    public CommandFeed(Main main) {
        this.main = main;
        this.perm = this.main.getConfig().getString("CommandSettings.Feed.perm");
        this.noperm = this.main.getConfig().getString("CommandSettings.Feed.no_perm");
        this.complete = this.main.getConfig().getString("CommandSettings.Feed.feed_compl");
        this.enable = this.main.getConfig().getBoolean("CommandSettings.Feed.Enable_CMD");
    }

    /**
     * Every path returns true, so the server never shows the command's usage text, even to
     * non-player senders who get no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("feed")) {
            // The disabled check comes before the permission check, so a disabled command gives
            // everyone the same answer.
            if (!enable) {
                p.sendMessage(disable);
                return true;
            }
            if(!p.hasPermission(perm)) {
                p.sendMessage(noperm);
                return true;
            } else {
                p.sendMessage(complete);
                p.setFoodLevel(40);
            }
        }
        return true;
    }
}
