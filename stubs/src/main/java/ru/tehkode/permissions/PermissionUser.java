// Stand-in for PermissionsEx's PermissionUser: its groups are the list under users: <name>.
package ru.tehkode.permissions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionUser {
	private final String name;

	PermissionUser(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public void addGroup(String group) {
		YamlConfiguration permissions = YamlConfiguration.loadConfiguration(PermissionManager.FILE);
		Map<String, List<String>> users = (Map<String, List<String>>) permissions.get("users");
		if (users == null) {
			permissions.set("users", users = new LinkedHashMap<String, List<String>>());
		}
		// Appends even when already listed; PermissionsEx skips a group the user already has.
		users.computeIfAbsent(name, user -> new ArrayList<String>()).add(group);
		try {
			permissions.save(PermissionManager.FILE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
