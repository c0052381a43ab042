// Stand-in for PermissionsEx's PermissionManager, on plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionManager {
	static final File FILE = new File("plugins/PermissionsEx/permissions.yml");

	@SuppressWarnings("unchecked")
	public Set<String> getGroupNames() {
		// Reads the file on each call; PermissionsEx serves groups from memory.
		Map<String, Object> groups = (Map<String, Object>) YamlConfiguration.loadConfiguration(FILE).get("groups");
		return groups == null ? Collections.<String>emptySet() : groups.keySet();
	}

	public PermissionUser getUser(String name) {
		return new PermissionUser(name);
	}
}
