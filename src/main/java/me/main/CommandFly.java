package me.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles whether the player may fly. All strings and the on switch are fixed at construction, the
 * same way as in the feed and heal executors.
 */
public class CommandFly implements CommandExecutor {
    private Main main;
    private String noperm;
    private String on;
    private String off;
    private String perm;
    private String disable = ChatColor.RED + "" + ChatColor.BOLD + "[!] Command disable in config";
    private Boolean enable;

    public CommandFly(Main main) {
        this.main = main;
        this.noperm = this.main.getConfig().getString("CommandSettings.Fly.no_perm");
        this.on = this.main.getConfig().getString("CommandSettings.Fly.fly_on");
        this.off = this.main.getConfig().getString("CommandSettings.Fly.fly_off");
        this.perm = this.main.getConfig().getString("CommandSettings.Fly.perm");
        this.enable = this.main.getConfig().getBoolean("CommandSettings.Fly.Enable_CMD");
    }  // keep access to main class and read settings from config

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) { // if sender is not player
            return true;
        }
        Player p = (Player) sender; // cast sender to player
        if (cmd.getName().equalsIgnoreCase("fly")) { // if command equals fly
            if (!enable) { // get enable from config and sending message if config set false
                p.sendMessage(disable);
                return true;
            }
            if(!p.hasPermission(perm)) { // get perm from config and sending message if player doesn't have permission
                p.sendMessage(noperm);
                return true;
            } else {
                // The player's current flight permission decides the direction: if it is allowed,
                // it gets switched off, otherwise on.
                if (p.getAllowFlight()) {
                    p.sendMessage(off);
                    p.setAllowFlight(false);
                    // This early return stops the code below from turning flight straight back on.
                    return true;
                }
                p.sendMessage(on);
                p.setAllowFlight(true);
            }
        }
        return true;
    }
}
