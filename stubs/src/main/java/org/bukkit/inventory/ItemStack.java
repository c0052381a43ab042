// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Gives the stored meta itself; Bukkit gives a copy, so edits need setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && key().equals(((ItemStack) other).key());
	}

	@Override
	public int hashCode() {
		return key().hashCode();
	}

	private List<Object> key() {
		return Arrays.<Object>asList(type, amount, meta.getDisplayName());
	}
}
