// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOD(5), IRON_BLOCK(42), STONE_BUTTON(77);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
