/*
 * Drives the stub console server through typed lines and checks that the plug-in leaves a
 * config.yml in its data folder and prints the expected text. Each test calls expect once or more,
 * each time with a fresh console run. A given config.yml is written before the run starts, so the
 * plug-in reads it on enable. With no config given, the run has to create one itself.
 */
package me.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * The line expected when the run ends and the plug-in is disabled, whether by "stop" or by the
     * end of the typed input.
     */
    static final String DISABLED = "console <- §c[!]§b Quaster §c[!]§c plugin is disable §ev1.0\n";

    @TempDir
    File plugins;

    // Types the lines into the console server over the given config.yml.
    void expect(String config, String printed, String... lines) throws Exception {
        // The data folder is the plugins folder plus plugin.yml's name, so this path only matches
        // if that name is Main.
        File file = new File(plugins, "Main/config.yml");
        if (config != null) {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server.run(plugins, new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
        assertTrue(file.exists());
        // A containment check, so the expected text must appear as one unbroken run in the output;
        // a failure reports the whole output.
        assertTrue(out.toString(UTF_8).contains(printed), out.toString(UTF_8));
    }

    @Test
    void firstStartWritesConfigAndStopDisables() throws Exception {
        // "stop" ends the read loop, so "join Steve" is never typed and nothing follows the
        // disable line.
        expect(null, "create new file configuration §e[CONFIG]\n"
                + "console <- §c[!]§b Quaster §c[!]§a plugin is enable §ev1.0\n" + DISABLED, "stop", "join Steve");
    }

    @Test
    void switchedOffDisablesItselfAndActsOnNothing() throws Exception {
        expect("Enable: false", "plugin enable set false in configuration.\n" + DISABLED + "Unknown command: /feed\n",
                "join Steve", "perm Steve main.feed", "Steve /feed");
    }

    @Test
    void feedNeedsSwitchPermissionAndPlayer() throws Exception {
        // The first /feed is refused for lack of main.feed. The console's closing /feed adds no
        // line before the disable line.
        expect(null, "Steve <- You may not use /feed.\nSteve <- You have been fed.\nSteve: food level 40\n" + DISABLED,
                "Steve /feed", "perm Steve main.feed", "Steve /feed", "/feed");
        expect("CommandSettings: {Feed: {Enable_CMD: false}}", "Steve <- §c§l[!] Command disable in config\n",
                "perm Steve main.feed", "Steve /feed");
    }

    @Test
    void healNeedsItsOwnSwitch() throws Exception {
        expect(null, "Steve <- You have been healed.\nSteve: health 20.0\n", "perm Steve main.heal", "Steve /heal");
        expect("CommandSettings: {Heal: {Enable_CMD: false}}", "Steve <- §c§l[!] Command disable in config\n",
                "perm Steve main.heal", "Steve /heal");
    }

    @Test
    void flyToggles() throws Exception {
        expect(null, "Steve <- You can fly now.\nSteve: allow flight true\nSteve <- You can no longer fly.\n"
                + "Steve: allow flight false\n" + DISABLED, "perm Steve main.fly", "Steve /fly", "Steve /fly");
    }

    @Test
    void joinAppliesSettings() throws Exception {
        // The configured exp of 7 shows as 1.0, since the stub player rejects values above 1. The
        // broadcast goes to online players in join order (Alex, then Steve) and then to the
        // console.
        expect("JoinPlayerSettings: {Settings: {fly: true, exp: 7}}", "Steve: allow flight true\nSteve: exp 1.0\n"
                + "Alex <- A player has joined.\nSteve <- A player has joined.\nconsole <- A player has joined.\n"
                + "Steve <- Welcome to the server!\n", "join Alex", "join Steve");
    }
}
