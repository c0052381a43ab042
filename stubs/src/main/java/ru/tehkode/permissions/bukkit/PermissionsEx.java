// Stand-in for the PermissionsEx plug-in class.
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx {
	public static PermissionManager getPermissionManager() {
		return new PermissionManager();
	}
}
