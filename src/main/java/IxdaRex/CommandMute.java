/*
 * Toggles a named online player in or out of a shared mute list. Players need yt.mute, while
 * non-player senders skip that check, and a wrong argument count prints usage.
 */
package IxdaRex;

import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMute implements CommandExecutor
{

	/**
	 * Holds player names rather than UUIDs; copy-on-write lets readers iterate while commands add
	 * or remove entries.
	 */
	public static CopyOnWriteArrayList<String> not_allowed_to_chat = new CopyOnWriteArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if( (sender instanceof Player) && ( !( (Player)sender ) .hasPermission("yt.mute") ) )
		{
			sender.sendMessage("Â§4[YouTube]Â§c Keine Permission: yt.mute");
			return true;
		}
		
		if(args.length == 1)
		{
			try
			{
				// getPlayerExact yields null when no online player has exactly this name, so
				// p.getName() throws and the catch reports the player as offline.
				@SuppressWarnings("deprecation")
				Player p = Bukkit.getPlayerExact(args[0]);
				
				if(not_allowed_to_chat.contains( p.getName() ) )
				{
					//can now talk again
					not_allowed_to_chat.remove( p.getName() );
					sender.sendMessage("Â§4[YouTube]Â§7 Du hast Â§6"+ p.getName() +" Â§7 entmutet");
				}
				else
				{
					//mute
					not_allowed_to_chat.add( p.getName() );
					sender.sendMessage("Â§4[YouTube]Â§7 Du hast Â§6"+ p.getName() +" Â§7 gemutet");
				}
			}
			catch(NullPointerException e)
			{
				sender.sendMessage("Â§4[YouTube]Â§6 "+ args[0] +" Â§c ist nicht online");
			}
		}
		else
		{
			sender.sendMessage("Â§4[YouTube]" + "Â§c /mute (player)");
		}
		return true;
	}
}
