// Stand-in of the Bukkit API.
// Its tick is the host's part: gravity, move, air drag, and landing on a block that is not AIR.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity {
	private final Material material;

	public FallingBlock(Location location, Material material) {
		super(location);
		this.material = material;
	}

	@Override
	public EntityType getType() {
		return EntityType.FALLING_BLOCK;
	}

	public int getBlockId() {
		return material.getId();
	}

	public void tick() {
		Vector v = new Vector(velocity.x, velocity.y - 0.04, velocity.z);
		Location next = new Location(getWorld(), location.getX() + v.x, location.getY() + v.y, location.getZ() + v.z);
		if (next.getBlock().getType() == Material.AIR) {
			location = next;
			velocity = new Vector(v.x * 0.98, v.y * 0.98, v.z * 0.98);
			return;
		}
		// Prints the landing, which Bukkit's FallingBlock does not.
		System.out.println(this + " landed at " + location);
		EntityChangeBlockEvent event = new EntityChangeBlockEvent(this);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled())
			location.getBlock().setType(material);
		remove();
	}

	@Override
	public String toString() {
		return "falling " + material;
	}
}
