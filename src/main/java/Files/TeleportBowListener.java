package Files;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Teleportiert einen Spieler an die Stelle, an der sein Pfeil auftrifft.
 */
public class TeleportBowListener implements Listener {

	// Ordnet jedem Pfeil den Spieler zu, der ihn geschossen hat.
	private static HashMap<UUID, UUID> map = new HashMap<UUID, UUID>();

	/**
	 * Teleportiert den Schützen einen Block über die Auftreffstelle seines
	 * Pfeils.
	 * 
	 * @param event
	 *            : Das ProjectileHitEvent
	 */
	@EventHandler
	public void onHit(ProjectileHitEvent event) {
		Entity entity = event.getEntity();
		if (map.containsKey(entity.getUniqueId())) {
			Player player = Bukkit.getPlayer(map.get(entity.getUniqueId()));
			if (player != null) {
				Location loc = entity.getLocation().add(0, 1, 0);
				player.teleport(loc);
			}
			map.remove(entity.getUniqueId());
		}
	}

	/**
	 * Merkt sich den Pfeil eines Spielers mit der Berechtigung DOW.bow, sofern
	 * dieser nicht schon einen Pfeil im Flug hat.
	 * 
	 * @param event
	 *            : Das EntityShootBowEvent
	 */
	@EventHandler
	public void onLaunch(EntityShootBowEvent event) {
		
		if (event.getEntity() instanceof Player) {
			
			Player player = (Player) event.getEntity();
			if (player.hasPermission("DOW.bow")) {
					
				try {
					Iterator<java.util.Map.Entry<UUID, UUID>> iterator = map.entrySet().iterator();
					if (!map.isEmpty()) {
						do {
							if (!(iterator.hasNext())) {
								map.put(event.getProjectile().getUniqueId(), player.getUniqueId());
								return;
							}
						} while (!iterator.next().getValue().equals(player.getUniqueId()));
						return;
					}
					
					map.put(event.getProjectile().getUniqueId(), player.getUniqueId());
					return;
				} catch (NullPointerException e) {
				}
			}
		}
	}
}
