/*
 * Applies join effects: the constructor caches exp and the two messages from config, while the
 * fly, broadcast and private-message flags are read from config again on every join.
 */
package me.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoin implements Listener {

    private Main main;
    private float exp;
    private String brodcastmessage;
    private String privatemessage;


    public onJoin(Main main) {
        this.main = main;
        this.exp = this.main.getConfig().getInt("JoinPlayerSettings.Settings.exp");
        this.brodcastmessage = this.main.getConfig().getString("JoinPlayerSettings.Announcher.message");
        this.privatemessage = this.main.getConfig().getString("JoinPlayerSettings.PrivateMessgae.message");
    }

    @EventHandler
    public void join(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // This only ever grants flight; a false setting leaves the player's current flight state
        // unchanged.
        if (main.getConfig().getBoolean("JoinPlayerSettings.Settings.fly")) {
            p.setAllowFlight(true);
        }
        // Exp is read as an int and capped at 1, so config 5 gives a full bar (1.0) and 0 gives
        // none; negative values pass through.
        p.setExp(Math.min(exp, 1));
        if (this.main.getConfig().getBoolean("JoinPlayerSettings.Announcher.Enable")) {
            Bukkit.broadcastMessage(brodcastmessage);
        }
        if (this.main.getConfig().getBoolean("JoinPlayerSettings.PrivateMessgae.Enable")) {
            p.sendMessage(privatemessage);
        }

    }
}
