// Stand-in for a Bukkit projectile.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
	public Projectile(Location location) {
		super(location);
	}
}
