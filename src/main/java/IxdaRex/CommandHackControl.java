/*
 * Handles /HackControl for players with DOW.hackcontrol: given one online player name, it
 * teleports that player to the sender's position and tells both sides. A console sender only gets
 * a line on standard output.
 */
package IxdaRex;

import PriviRex.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHackControl implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			System.out.println("Het moet een speler zijn!");
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("DOW.hackcontrol"))
		{
			p.sendMessage(Main.name + "Â§4Geen Permission");
			return true;
		}
		if(args.length != 1)
		{
			p.sendMessage(Main.name + "Â§c/HackControl (player)");
			return true;
		}
		Player target = Bukkit.getPlayerExact(args[0]);
		if(target == null)
		{
			p.sendMessage(Main.name + "Â§6" + args[0] + " Â§cis niet online");
			return true;
		}
		// The target moves to the sender, not the reverse, using the sender's location at the time
		// of the command.
		target.teleport(p.getLocation());
		target.sendMessage(Main.name + "Â§cJij wordt door Â§6" + p.getName() + " Â§cop hacks gecontroleerd");
		p.sendMessage(Main.name + "Â§6" + target.getName() + " Â§ais naar jou geteleporteerd");
		return true;
	}
}
