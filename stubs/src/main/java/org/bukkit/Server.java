// Stand-in for the Minecraft server: it loads one part, keeps its players, its world "world" and the commands
// that the part's plugin.yml lists, and runs what players type. Its main is a console for trying a part by hand.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    /** What happened since it was last emptied, one console line each. */
    private final List<String> console = new ArrayList<>();
    private final World world = new World(this);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    /** The server's own console: it may run every command and prints what it is sent. */
    private final CommandSender consoleSender = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            report("[" + getName() + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public Server getServer() {
            return Server.this;
        }
    };

    public Server() {
        Bukkit.server = this;
    }

    public void report(String line) {
        console.add(line);
    }

    /** Loads the part whose plugin.yml and classes the loader holds, registers its commands and enables it. */
    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        for (String name : description.getCommands()) {
            commands.put(name.toLowerCase(), new PluginCommand(plugin));
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disable() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public CommandSender getConsoleSender() {
        return consoleSender;
    }

    public Player join(String name) {
        Player player = new Player(this, name, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /** The online player of that name, case ignored, or else the first whose name starts with it. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        String start = name.toLowerCase();
        // This takes the first match in join order, whereas Bukkit takes the match closest in
        // length.
        return players.values().stream().filter(p -> p.getName().toLowerCase().startsWith(start)).findFirst().orElse(null);
    }

    public void broadcastMessage(String message) {
        // Only players receive it. Bukkit's broadcast also reaches the console.
        players.values().forEach(p -> p.sendMessage(message));
    }

    /** Runs a line a player or the console typed, "/label args...". */
    public void dispatch(CommandSender sender, String line) {
        // A leading slash is dropped here. Bukkit's dispatchCommand expects the line without one.
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The console: java -jar stubs.jar PART.jar PLAYER...; reads "op NAME", "NAME /command args..." and "console /command args..." lines. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            server.join(name);
        }
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+", 2);
            boolean op = words[0].equals("op");
            String name = op && words.length == 2 ? words[1] : words[0];
            Player player = server.getPlayerExact(name);
            if (words[0].equals("console") && words.length == 2) {
                server.dispatch(server.consoleSender, words[1]);
            } else if (player == null || words.length < 2) {
                System.out.println("Type op NAME, NAME /command or console /command, with NAME one of the players online");
            } else if (op) {
                player.setOp(true);
            } else {
                server.dispatch(player, words[1]);
            }
            server.console.forEach(System.out::println);
            server.console.clear();
        }
        server.disable();
    }
}
