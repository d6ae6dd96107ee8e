// Stand-in of the Minecraft server (not rebuilt here): it loads the plug-in named by plugin.yml,
// enables it, runs console lines against it with one online player, ticks falling blocks, and
// disables the plug-in on stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final CommandSender console = message -> System.out.println(message);
	private final PluginManager pluginManager = new PluginManager();
	public final World world = new World();
	private final Player player = new Player(new Location(world, 0, 64, 0));
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in that plugin.yml on the classpath names. */
	public Server() throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line; returns false for stop. */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "stop":
			return false;
		case "op":
		case "deop":
			player.setOp(words[0].equals("op"));
			break;
		case "tick":
			for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--)
				world.tick();
			break;
		case "setblock":
			block(words).setType(Material.valueOf(words[4]));
			break;
		case "press":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words)));
			break;
		default:
			PluginCommand command = words[0].startsWith("/") ? plugin.getCommand(words[0].substring(1)) : null;
			if (command == null)
				System.out.println("Unknown command");
			else
				command.execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && server.console(line);)
			;
		server.stop();
	}
}
