/*
 * Puts a player with DOW.lock into a pending state in which their next right-click on a block
 * locks it; the interact handler in Main consumes that state and records the block's owner.
 */
package IxdaRex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandLock implements CommandExecutor
{
	/**
	 * UUIDs waiting for their locking click; the contains check below keeps one entry per player,
	 * so a single remove clears it.
	 */
	public static ArrayList<UUID> appendingLock = new ArrayList<UUID>();
	public static HashMap<Location, UUID> lockedBlocks = new HashMap<Location, UUID>();
	
	@Override
	public boolean onCommand(CommandSender s, Command command, String label, String[] args)
	{
		if(s instanceof Player)
		{
			Player p = (Player)s;
			if(p.hasPermission("DOW.lock") )
			{
				if(!appendingLock.contains(p.getUniqueId()))
				{
					appendingLock.add(p.getUniqueId());
				}
				p.sendMessage("Â§4[DOW]Â§aJij moet juist op je rechtermuisknop klikken");
			}
			else
			{
				p.sendMessage("Â§4[DOW]"+ "Â§cDOW: JE hebt geen perms!");
			}
		}
		return true;
	}
}
