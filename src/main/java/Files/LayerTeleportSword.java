package Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Ermöglicht einem Spieler, mithilfe eines Schwertes einen Layer nach oben zu
 * teleportieren.
 */
public class LayerTeleportSword implements Listener {

	/**
	 * 
	 * 
	 * @param event
	 *            Das PlayerInteractEvent Event. Method zur Verwendung des
	 *            Teleprotschwertes
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent event) {

		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {

			ItemStack hand_item;
			if ((hand_item = event.getPlayer().getItemInHand()) != null) {

				if (hand_item.getType().equals(Material.WOOD_SWORD)) {
					if (event.getPlayer().hasPermission("DOW.wood_sword")) {
						if (teleportLayerUp(event.getPlayer())) {
							event.getPlayer().sendMessage("Die speler heeft een layer geteleporteert");
						} else {
							event.getPlayer().sendMessage("\u00c3\u0153Die layer kan niet worden geteleporteert");
						}
					}
				}

			}

		}

	}

	/**
	 * 
	 * @param player
	 *            Der Spieler, der teleportiert werden soll
	 * @return true, wenn über einem Block zwei freie Blöcke gefunden wurden und
	 *         der Spieler dorthin teleportiert wurde, sonst false
	 * 
	 */
	private boolean teleportLayerUp(Player player) {

		Location loc = player.getLocation();
		boolean teleported = false;
		for (int y = loc.getBlockY() + 2; y < 256; y++) {

			loc.setY(y);

			if (loc.getBlock().getType() != Material.AIR) {

				loc.add(0, 1, 0);
				if (loc.getBlock().getType() == Material.AIR) {
					loc.add(0, 1, 0);
					if (loc.getBlock().getType() == Material.AIR) {
						player.teleport(loc.add(0, -1, 0));
						teleported = true;
						break;
					}

				}
			}

		}

		return teleported;

	}

}
