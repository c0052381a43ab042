/*
 * Grants a second jump to players with DOW.doubleJump outside creative mode: each move over a
 * non-air block allows flight, and the flight toggle that follows is cancelled and turned into a
 * push.
 */
package Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * Lässt Spieler mit DOW.doubleJump in der Luft ein zweites Mal springen.
 */
public class DoubleJump implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		if (canDoubleJump(player) && player.getLocation().add(0, -1, 0).getBlock().getType() != Material.AIR) {
			player.setAllowFlight(true);
		}
	}

	@EventHandler
	public void onFly(PlayerToggleFlightEvent event) {
		Player player = event.getPlayer();
		if (canDoubleJump(player)) {
			event.setCancelled(true);
			player.setAllowFlight(false);
			// The view direction is scaled by 1.5 and its Y is then forced to 1, so facing yaw 90
			// gives an X of -1.5 and a Y of 1.
			player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
		}
	}

	private boolean canDoubleJump(Player player) {
		return player.hasPermission("DOW.doubleJump") && player.getGameMode() != GameMode.CREATIVE;
	}
}
