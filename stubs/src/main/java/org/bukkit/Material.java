// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, STONE, DISPENSER, WOOD_SWORD, EMERALD, SNOW_BALL, BLAZE_ROD, BAKED_POTATO
}
