// Stand-in player: an op has every permission; messages are printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	private final String name;
	public boolean op, allowFlight;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public final List<Effect> effects = new ArrayList<Effect>();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void playEffect(Location location, Effect effect, int data) {
		// Only records the effect; location and data are ignored.
		effects.add(effect);
	}

	public void kickPlayer(String reason) {
		// No kick or quit event fires here, unlike Bukkit.
		Bukkit.getServer().getOnlinePlayers().remove(this);
		System.out.println(name + " left the server: " + reason);
	}
}
