/*
 * Turns one-time codes into permission group membership. A holder of code.create runs create
 * (code) (rank) with an existing PermissionsEx group. That writes a YAML file named after the code
 * under the codes directory, holding the rank, the creator and a timestamp. Any player redeems a
 * code by passing it alone, which adds them to the stored group and deletes the file.
 */
package IxdaRex;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CommandCode implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	    if(!(sender instanceof Player))
	    {
	      sender.sendMessage("Â§4[DOW]Die speler moet online zijn om een code te sturen!");
	      return true;
	    }
	    
	    Player player =(Player) sender;
	    
	    // One argument is either the bare word create, which only prints usage, or a code to
	    // redeem; argument counts other than one and three get no reply.
	    if(args.length == 1)
	    {
	    	if(args[0].equalsIgnoreCase("create"))
	    	{
	    		player.sendMessage("Â§4[DOW]Â§4/code create (code) (rang)");
	    	}
	    	else 
	    	{
	    		String code = args[0];
	    		useCode(player, code);
	    	}
	    }
	    
	    
	    if(args.length == 3)
	    {
	    	if(args[0].equalsIgnoreCase("create"))
	    	{
	    		if(player.hasPermission("code.create"))
	    		{
	    			String code = args[1];
	    			String rank = args[2];
	    			
	    			// Exact match against existing group names, so only a group PermissionsEx
	    			// already knows is ever stored.
	    			if( PermissionsEx.getPermissionManager().getGroupNames().contains( rank ) )
	    			{
	    				//create the code
		    			File file = codeFile(code);
		    			if(file == null)
		    			{
		    				player.sendMessage("§4[DOW]Code kon niet herstelt worden");
		    				return true;
		    			}
		    			// An existing file is a code nobody has redeemed yet, so creation stops
		    			// rather than overwrite its rank.
		    			if(file.exists())
		    			{
		    				//already exists
		    				player.sendMessage("Â§4[DOW]De voorbereidde code bestaat niet");
		    				return true;
		    			}
		    			else 
		    			{
		    				try
							{
								file.createNewFile();
							}
							catch (IOException e)
							{
								player.sendMessage("Â§4[DOW]Code kon niet herstelt worden");
								return true;
							}
		    				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		    				cfg.set("rank", rank);
		    				cfg.set("creator", player.getName());
		    				cfg.set("timestamp", System.currentTimeMillis());
		    				try
							{
								cfg.save(file);
								player.sendMessage("Â§4[DOW]Â§2Code Â§a" + code + " Â§2herstelt");
							}
							catch (IOException e)
							{
								player.sendMessage("Â§4[DOW]Code kon niet herstelt worden");
							}
		    			}
	    			}
	    			else 
	    			{
	    				player.sendMessage("Â§4[DOW]Â§4Die groupÂ§b" + rank + " Â§4bestaat niet");
	    			}
	    			
	    			
	    		}
	    		else 
	    		{
	    			player.sendMessage("Â§4[DOW]Permission: " + "code.create");
	    		}
	    	}
	    	else 
	    	{
	    		player.sendMessage("Â§4[DOW]Â§4/code create (code) (rang)");
	    	}
	    }
	    return true;
	}
	
	
	private static File codeFile(String code)
	{
		// The base path is relative to the server's working directory.
		File base = new File("plugins//DOWControl//codes//");
		File file = new File(base, code);
		try
		{
			// Rejects codes that resolve anywhere but directly inside the codes directory: "../x"
			// has canonical parent DOWControl and "a/b" has parent codes/a, so both give null,
			// while "abc" has parent codes and passes.
			if(!base.getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
			{
				return null;
			}
		}
		catch (IOException e)
		{
			return null;
		}
		return file;
	}
	
	private static void useCode(Player p, String code)
	{
		File file = codeFile(code);
		if(file != null && file.exists())
		{
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String group = cfg.getString("rank");
			
			// The group is added before the file is deleted; deleting it is what stops the same
			// code being redeemed twice.
			PermissionsEx.getPermissionManager().getUser( p.getName() ).addGroup(group);
			file.delete();
			
			p.sendMessage("Â§4[DOW]Â§aDu wurdest in die Gruppe Â§b" + group + " Â§abefÃ¶rdert");
		}
		else 
		{
			p.sendMessage("Â§4[DOW]" + code + " existiert nicht");
		}
	}

}
