/*
 * Teleports a player to a random surface spot near their world's spawn. randomtp.endless allows
 * unlimited use, while randomtp.use allows one use per player name. Each use is recorded in
 * cmd.yml, which is read once in the constructor and saved after each new use.
 */
package IxdaRex;

import PriviRex.Main;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandRandomTP implements CommandExecutor
{

	Main plugin;
	FileConfiguration cfg;
	File cmd_file;
	
	public CommandRandomTP(Main instance)
	{
		plugin = instance;
		cmd_file = new File(instance.getDataFolder(), "cmd.yml");
		cfg = YamlConfiguration.loadConfiguration( cmd_file );
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
	    if(!(sender instanceof Player))
	    {
	      System.out.println("Het moet een speler zijn!");
	      return true;
	    }
	    Player p =(Player) sender;
		
		if(p.hasPermission("randomtp.endless") == true)
		{
			randomTp(p);
		}
		else if(p.hasPermission("randomtp.use") == true)
		{
			if(isSet( p.getName() ) == true)
			{
				p.sendMessage("Â§4[DOW]Jij bent ergens getpt");
			}
			else
			{
				randomTp(p);
				setUsed( p.getName() );
			}
		}
		else
		{
			p.sendMessage("Â§4[DOW]Â§4Geen Permission");
		}
		return true;
	}
	
	public boolean isSet(String name)
	{
		if(cfg.get(name) != null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * cfg is changed before saving, so even if the save fails this executor still refuses a second
	 * use.
	 */
	public void setUsed(String name)
	{
		cfg.set(name, "true");
		try
		{
			cfg.save(cmd_file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void randomTp(Player p)
	{
		Location spawn = p.getWorld().getSpawnLocation();
		Random r = new Random();
		int x = r.nextInt(10000);
		int z = r.nextInt(10000);
		// One sign choice covers both axes, so the target lies 0 to 9999 blocks from spawn on x
		// and z, either both positive or both negative; for x=120, z=4000 and false it is spawn
		// minus (120, 0, 4000).
		if(r.nextBoolean() == true)
		{
			spawn.add(x, 0, z);
		}
		else
		{
			spawn.add(-x, 0, -z);
		}
		int y = getFreeSpaceYLocation(spawn);
		if(y == -1)
		{
			p.sendMessage("Â§4[DOW]Teleport nicht mÃ¶glich");
			return;
		}
		else 
		{
			spawn.setY(y + 1);
		}
		p.teleport(spawn);
		p.sendMessage("Â§4[DOW]Â§2Du wurdest zufÃ¤llig teleportiert");
	}

	
	public int getFreeSpaceYLocation(Location loc)
	{
			// Scans down from 255 to 2 for the first non-AIR block with two AIR blocks above it;
			// the checks move loc, but setY resets it on each pass. Ground at 64 with air at 65
			// and 66 gives 64, and randomTp stands the player at 65.
			for(int y=255;y>=2;y--)
			{
				loc.setY(y);
				if( loc.getBlock().getType() != Material.AIR)
				{
					loc.add(0, 1, 0);
					if(loc.getBlock().getType() == Material.AIR)
					{
						loc.add(0, 1, 0);
						if(loc.getBlock().getType() == Material.AIR)
						{
							return y;
						}
					}
				}
			}
			return -1;
	}
}
