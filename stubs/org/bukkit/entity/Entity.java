// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public abstract class Entity {
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	Entity(Location location) {
		this.location = location;
	}

	public abstract EntityType getType();

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		// Prints each velocity set, unlike Bukkit's Entity.
		System.out.println(this + " velocity " + velocity);
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
