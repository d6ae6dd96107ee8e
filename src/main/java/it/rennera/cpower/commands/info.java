/*
 * Handles the cpower command: with no arguments it prints a framed usage list, and with "about" it
 * prints the plugin prefix, an author line and the version read from the plugin description
 * through cpower.getPlugin(). That lookup relies on cpower.onEnable having stored the plugin
 * instance first.
 */
package it.rennera.cpower.commands;

import it.rennera.cpower.cpower;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class info implements CommandExecutor{
	
	/**
	 * Header and footer are the same text, built once per instance from cpower.prefix.
	 */
	public String header = ChatColor.YELLOW + "[/////////] " + cpower.prefix + ChatColor.YELLOW + " [/////////]";
	public String footer = ChatColor.YELLOW + "[/////////] " + cpower.prefix + ChatColor.YELLOW + " [/////////]";
	public String help_item = ChatColor.YELLOW + "- " + ChatColor.AQUA;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (args.length < 1){
			sender.sendMessage(header);
			sender.sendMessage(help_item + "/cpower about");
			sender.sendMessage(help_item + "/cpower test");
			sender.sendMessage(footer);
		}else{
			// An unrecognised first argument matches no case and sends nothing, and any arguments
			// after the first are ignored.
			switch(args[0]){
				case "about":
					PluginDescriptionFile pdf = cpower.getPlugin().getDescription();
					sender.sendMessage(cpower.prefix + ChatColor.YELLOW + " - " + ChatColor.DARK_PURPLE + "Acme(TM) Software");
					sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.YELLOW + pdf.getVersion());
				break;
					
				case "create":
					
				break;
			}
		}
		// Always returning true means Bukkit never falls back to printing the command's usage
		// text, even for unknown subcommands.
		return true;
	}


	
}
