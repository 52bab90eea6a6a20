// Stand-in for a Bukkit server, which no registry here serves: a console program that enables the
// plug-in plugin.yml names, lets typed players join and run commands, and stops it.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final CommandSender console;
    private final PluginDescriptionFile description;
    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    private Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        console = message -> out.println("console <- " + message);
        description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    }

    public static void main(String[] args) throws Exception {
        run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
    }

    public static void run(File pluginsFolder, BufferedReader in, PrintStream out) throws Exception {
        Server server = new Server(pluginsFolder, out);
        Bukkit.server = server;
        JavaPlugin plugin = (JavaPlugin) Class.forName(server.description.getString("main"))
                .getDeclaredConstructor().newInstance();
        plugin.setEnabled(true);
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.type(plugin, line.trim().split("\\s+"));
        }
        plugin.setEnabled(false);
    }

    private void type(JavaPlugin plugin, String[] words) throws Exception {
        if (words.length == 2 && words[0].equals("join")) {
            Player player = player(words[1]);
            online.add(player);
            PlayerJoinEvent event = new PlayerJoinEvent(player);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        } else if (words.length == 3 && words[0].equals("perm")) {
            player(words[1]).addPermission(words[2]);
        } else if (words[0].startsWith("/")) {
            dispatch(plugin, console, words, 0);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(plugin, player(words[0]), words, 1);
        } else {
            out.println("Type join NAME, perm NAME NODE, [NAME] /COMMAND or stop");
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }

    private void dispatch(JavaPlugin plugin, CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        Command command = plugin.getCommand(label.toLowerCase());
        if (command == null || command.getExecutor() == null) {
            out.println("Unknown command: /" + label);
        } else {
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * The server is its own plugin manager in this stub, unlike Bukkit, which returns a separate
     * PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit ties each listener to its plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Here every player who has joined gets the message, since none ever leaves, and then the
     * console. Bukkit's version returns a count and sends only to receivers holding the broadcast
     * permission.
     */
    public void broadcastMessage(String message) {
        for (Player player : online) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }
}
