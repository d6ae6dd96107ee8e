// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Location location;
	private boolean op;

	public Player(Location location) {
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[player] " + message);
	}

	/** No permission is declared in plugin.yml, so only an op has one. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}
}
