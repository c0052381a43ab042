/*
 * Cancels chat messages from players whose names are in the mute set held by CommandMute, after
 * sending the player a notice.
 */
package Files;

import IxdaRex.CommandMute;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Blockiert Chatnachrichten von stummgeschalteten Spielern.
 */
public class ChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		// Matching is by player name, so the shared set must hold names.
		if (CommandMute.not_allowed_to_chat.contains(player.getName())) {
			player.sendMessage("\u00c2\u00a74[DOW]\u00c2\u00a7c Speler is nu stil!");

			event.setCancelled(true);
		}
	}
}
