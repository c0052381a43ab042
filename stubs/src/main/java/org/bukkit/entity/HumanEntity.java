// Stand-in for Bukkit's HumanEntity.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends Entity {
	public ItemStack itemInHand = new ItemStack(Material.AIR, 1);
	public Inventory openedInventory;
	public GameMode gameMode = GameMode.SURVIVAL;

	public HumanEntity(Location location) {
		super(location);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void openInventory(Inventory inventory) {
		openedInventory = inventory;
	}

	/**
	 * Just clears the field; Bukkit fires InventoryCloseEvent.
	 */
	public void closeInventory() {
		openedInventory = null;
	}

	public GameMode getGameMode() {
		return gameMode;
	}
}
