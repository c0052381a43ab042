package Files;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WalkingParticleEffectListener implements Listener {

	// Inventarname des Menüs
	private static String inv_name = "Â§6Particle Effects";

	private static HashMap<UUID, ParticleEffects> effect_list = new HashMap<UUID, ParticleEffects>();
	private static ItemStack smoke = createItem("Â§4SmokeParticle Effect", Material.SNOW_BALL);
	private static ItemStack fire = createItem("Â§5Fire Particles", Material.BLAZE_ROD);
	private static ItemStack deactivate = createItem("Â§2Deactivate", Material.BAKED_POTATO);

	/**
	 * Startet das Menü
	 * 
	 * @param event
	 *            : Das PlayerInteractEvent
	 */
	@EventHandler
	public void onItemInteract(PlayerInteractEvent event) {

		Player player = event.getPlayer();
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {

			if (player.getItemInHand().getType().equals(Material.EMERALD)) {
				if (player.hasPermission("DOW.particleEffects")) {

					Inventory inv = Bukkit.createInventory(null, 9, inv_name);
					inv.setItem(0, smoke);
					inv.setItem(1, fire);
					inv.setItem(8, deactivate);

					player.openInventory(inv);
				}

			}
		}

	}

	/**
	 * 
	 * Waehlt die Effekte (speichert in einer Map)
	 * 
	 * @param event
	 *            : Das {@link InventoryClickEvent}
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		String name = event.getInventory().getName();
		
		if (name.equals(inv_name)) {
			if (fire.equals(clicked)) {
				if (effect_list.containsKey(player.getUniqueId())) {
					effect_list.remove(player.getUniqueId());
				}
				effect_list.put(player.getUniqueId(), ParticleEffects.FIRE);
				player.sendMessage("Particle effect activeerd");
				player.closeInventory();

			} else if (smoke.equals(clicked)) {
				if (effect_list.containsKey(player.getUniqueId())) {
					effect_list.remove(player.getUniqueId());
				}
				effect_list.put(player.getUniqueId(), ParticleEffects.SMOKE);
				player.sendMessage("Smoke geactiveert");
				player.closeInventory();
			} else if (deactivate.equals(clicked)) {
				
				effect_list.remove(player.getUniqueId());
				player.sendMessage("Particle Gedeactiveerd");
				player.closeInventory();
				
			}
			event.setCancelled(true);
		}

	}

	/**
	 * Spielt den aktiven Effekt eines Spielers an seiner Position ab, wenn er
	 * sich bewegt
	 * 
	 * @param event
	 *            : Das {@link PlayerMoveEvent}
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();

		if (effect_list.containsKey(player.getUniqueId())) {

			Location loc = player.getLocation();

			ParticleEffects effect = effect_list.get(player.getUniqueId());
			switch (effect) {
			case SMOKE:
				player.playEffect(loc, Effect.SMOKE, 3);
				break;

			case FIRE:
				player.playEffect(loc, Effect.MOBSPAWNER_FLAMES, 10);
				break;

			default:

				break;
			}
		}
	}

	/**
	 * 
	 * private method zur Erstellung von Itemstacks
	 * 
	 * @param name
	 *            : Der itemname
	 * @param material
	 *            : Das Item
	 * @param anz
	 *            : Die Anzahl
	 * @return Neues Item
	 */
	private static ItemStack createItem(String name, Material material, int anz) {
		ItemStack item = new ItemStack(material, anz);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);

		return item;
	}

	/**
	 * 
	 * private method zur Erstellung von Itemstacks (mit Anzahl = 1)
	 * 
	 * @param name
	 *            : Der itemname
	 * @param material
	 * @return Neues Item
	 */
	private static ItemStack createItem(String name, Material material) {
		return createItem(name, material, 1);
	}

	enum ParticleEffects {
		SMOKE, FIRE;
	}

}
