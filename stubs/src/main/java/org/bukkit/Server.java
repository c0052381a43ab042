// Stand-in for a Bukkit server: enables the plug-in of plugin.yml in one World and reads lines:
// join NAME, op NAME, NAME /command, NAME text, /command, stop.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.load();
		Scanner in = new Scanner(System.in, "UTF-8");
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			server.handle(line);
		}
		server.plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, (String) yml.get("name"), ((Map<String, Object>) yml.get("commands")).keySet());
		new File("plugins").mkdir();
		plugin.onEnable();
	}

	public void handle(String line) {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		String name = words[0].equals("op") ? rest : words[0];
		Player player = players.get(name);
		if (line.startsWith("/")) {
			dispatch(new ConsoleCommandSender(), line);
		} else if (words[0].equals("join")) {
			join(rest);
		} else if (player == null) {
			System.out.println("Unknown player: " + name);
		} else if (words[0].equals("op")) {
			player.op = true;
		} else if (rest.startsWith("/")) {
			dispatch(player, rest);
		} else {
			// Fired on the calling thread, unlike Bukkit, which fires player chat events
			// asynchronously.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				for (Player each : players.values()) {
					each.sendMessage("<" + name + "> " + rest);
				}
			}
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + line);
		} else {
			// The result is ignored here, while Bukkit sends the command's usage text when
			// onCommand returns false.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Player join(String name) {
		// No join event fires here, unlike Bukkit, which calls PlayerJoinEvent.
		Player player = new Player(name, world.getSpawnLocation());
		players.put(name, player);
		System.out.println(name + " joined");
		return player;
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public Player getPlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public Collection<Player> getOnlinePlayers() {
		// A live view of the players map that kickPlayer removes from; Bukkit's online collection
		// cannot be modified.
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
