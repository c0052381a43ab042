// Stand-in for a Bukkit block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class Block {
	private final Location location;
	public Material type;
	public MaterialData data = new MaterialData();

	public Block(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public BlockState getState() {
		// State shares this block's data object, not a snapshot.
		return new BlockState(data);
	}

	public Location getLocation() {
		return location.clone();
	}
}
