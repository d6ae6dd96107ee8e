// Stand-in of the Bukkit API.
// Blocks not set are AIR, and STONE below y = 0 (the ground); what the world does is printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<FallingBlock> falling = new ArrayList<FallingBlock>();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key))
			blocks.put(key, new Block(this, x, y, z, y < 0 ? Material.STONE : Material.AIR));
		return blocks.get(key);
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new FallingBlock(location, material);
		falling.add(block);
		System.out.println("spawn " + block + " at " + location);
		return block;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location);
	}

	public void createExplosion(Location location, float power) {
		createExplosion(location.getX(), location.getY(), location.getZ(), power);
	}

	public void createExplosion(double x, double y, double z, float power) {
		System.out.println("explosion at " + new Location(this, x, y, z) + " power " + power);
	}

	/** Moves every falling block by one tick, the host's part. */
	public void tick() {
		for (FallingBlock block : new ArrayList<FallingBlock>(falling))
			if (block.isDead())
				falling.remove(block);
			else
				block.tick();
	}
}
