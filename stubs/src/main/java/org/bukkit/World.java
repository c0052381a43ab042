// Stand-in world: flat, stone up to y 63, air above.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<Location, Block> blocks = new HashMap<Location, Block>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(new Location(this, x, y, z), at -> new Block(at, y <= 63 ? Material.STONE : Material.AIR));
	}

	/**
	 * Fixed spawn at 0, 64, 0.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
