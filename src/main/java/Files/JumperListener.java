/*
 * On every player move, checks the block directly below the player's feet and, when it is a
 * dispenser, launches the player in the direction that dispenser faces.
 */
package Files;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.material.Dispenser;
import org.bukkit.util.Vector;

/**
 * Schleudert Spieler, die auf einem Dispenser stehen, in dessen Ausrichtung.
 */
public class JumperListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		Block block_unten = event.getPlayer().getLocation().add(0, -1, 0).getBlock();

		if (block_unten.getType().equals(Material.DISPENSER)) {

			Dispenser dispenser = (Dispenser) block_unten.getState().getData();
			BlockFace face = dispenser.getFacing();
			// A dispenser facing north gives (0, 0, -1), scaled by 10 to a velocity of (0, 0,
			// -10); one facing up gives (0, 10, 0).
			player.setVelocity(new Vector(face.getModX(), face.getModY(), face.getModZ()).multiply(10));

		}

	}
}
