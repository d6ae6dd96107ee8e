// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Lists only some of the constants that Bukkit's ChatColor has.
	 */
	BLUE('9'), YELLOW('e'), RESET('r'), GREEN('a'), RED('c'), AQUA('b'), DARK_PURPLE('5'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
