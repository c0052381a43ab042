// Stand-in for Bukkit's EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * No bow, force or cancellation here, unlike Bukkit's event.
 */
public class EntityShootBowEvent extends EntityEvent {
	private final Entity projectile;

	public EntityShootBowEvent(Entity shooter, Entity projectile) {
		super(shooter);
		this.projectile = projectile;
	}

	public Entity getProjectile() {
		return projectile;
	}
}
