// Stand-in for Bukkit's console.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		// Writes to standard output rather than the server log.
		System.out.println("[Console] " + message);
	}
}
