/*
 * Serves as the plugin entry point. onEnable stores the running instance in a static field,
 * announces itself on the console, binds the cpower command to info and registers the launch
 * listener, and onDisable clears that field again. Other classes reach the plugin through
 * getPlugin, which returns null before enabling and after disabling.
 */
package it.rennera.cpower;

import it.rennera.cpower.commands.info;
import it.rennera.cpower.listener.launch;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class cpower extends JavaPlugin{
	/**
	 * Shared by the plugin's chat and console messages; the trailing reset makes the text that
	 * follows start from the default colour.
	 */
	public static String prefix = ChatColor.BLUE+"C"+ChatColor.YELLOW+"Power "+ChatColor.RESET;
	private static Plugin plugin;
	public static HashMap<String, Location> infect = new HashMap<String, Location>();
	
	
	@Override
	public void onEnable(){
		plugin = this;
		Bukkit.getConsoleSender().sendMessage(prefix + ChatColor.GREEN + "is enable");
		getCommand("cpower").setExecutor(new info());
		registerEvents(this, new launch());
	}
	
	public void onDisable(){
		cpower.plugin = null;
		Bukkit.getConsoleSender().sendMessage(prefix + ChatColor.RED + "is disable");
	}
	
	/**
	 * Registers each listener against the given plugin in argument order, and does nothing when no
	 * listeners are passed.
	 */
	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}
	
	public static Plugin getPlugin(){
		return plugin;
	}
}
