// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private boolean allowFlight;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(name + " <- " + message);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    /**
     * Only added nodes count here, unlike Bukkit, where defaults and operator status also grant
     * nodes.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void setFoodLevel(int level) {
        out.println(name + ": food level " + level);
    }

    /**
     * Fixed at 20 here, while Bukkit follows the player's max-health attribute.
     */
    public double getMaxHealth() {
        return 20;
    }

    public void setHealth(double health) {
        if (health > getMaxHealth()) throw new IllegalArgumentException();
        out.println(name + ": health " + health);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        out.println(name + ": allow flight " + flight);
    }

    public void setExp(float exp) {
        if (exp > 1) throw new IllegalArgumentException();
        out.println(name + ": exp " + exp);
    }
}
