/*
 * Cancels damage when any projectile hits a player holding DOW.reverse, and flips the projectile's
 * velocity so it travels back the way it came.
 */
package Files;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Schickt Projektile, die einen Spieler mit DOW.reverse treffen, ohne Schaden
 * zurück.
 */
public class ProjectileReverseListener implements Listener {

	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		Entity projectile = event.getDamager();
		if (projectile instanceof Projectile && event.getEntity() instanceof Player
				&& ((Player) event.getEntity()).hasPermission("DOW.reverse")) {
			event.setCancelled(true);
			// multiply(-1) negates every axis, so a velocity of (2, 0, 1) becomes (-2, 0, -1).
			projectile.setVelocity(projectile.getVelocity().multiply(-1));
		}
	}
}
