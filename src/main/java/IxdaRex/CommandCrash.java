/*
 * Handles /crash: a player sender needs DOW.crash while the console passes unchecked, exactly one
 * argument naming an online player is required, and that player is then kicked with a
 * connection-reset text as the reason.
 */
package IxdaRex;

import PriviRex.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCrash implements CommandExecutor
{

	Main plugin;
	
	public CommandCrash(Main instance)
	{
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if( (sender instanceof Player) && ( !( (Player)sender ).hasPermission("DOW.crash") ) )
		{
			sender.sendMessage(Main.name + "Â§c Keine Permission: DOW.crash");
			return true;
		}
		if(args.length != 1)
		{
			sender.sendMessage(Main.name + "Â§c /crash (player)");
			return true;
		}
		// getPlayerExact matches the full name only, so a partial name counts as offline.
		Player p = plugin.getServer().getPlayerExact(args[0]);
		if(p == null)
		{
			sender.sendMessage(Main.name + "Â§6 " + args[0] + " Â§c ist nicht online");
			return true;
		}
		p.kickPlayer("java.io.IOException: Connection reset");
		sender.sendMessage(Main.name + "Â§7 Du hast Â§6" + p.getName() + " Â§7 gecrasht");
		return true;
	}
}
