/*
 * Plugin entry point: on enable it prepares the data folder, the cmd.yml file and the codes
 * directory, registers itself and several listeners, and binds each command to its executor. It
 * also enforces block locks. A right-click either completes a pending /lock request, or is
 * cancelled when another player owns the clicked block. The owner's clicks and clicks on unlocked
 * blocks pass through unchanged.
 */
package PriviRex;

import IxdaRex.CommandCode;
import IxdaRex.CommandCrash;
import IxdaRex.CommandHackControl;
import IxdaRex.CommandLock;
import IxdaRex.CommandMute;
import IxdaRex.CommandRandomTP;

import Files.ChatListener;
import Files.DoubleJump;
import Files.JumperListener;
import Files.LayerTeleportSword;
import Files.ProjectileReverseListener;
import Files.TeleportBowListener;
import Files.WalkingParticleEffectListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	public static Main instance;
	public static final String name = "Â§4[DOW]";
	
	@Override
	public void onDisable() {}
	
	@Override
	public void onEnable()
	{
		// Registers this class as a listener so that onLockClick receives interact events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// The file and folder checks run before the executors are built, so CommandRandomTP finds
		// cmd.yml already present when it loads it.
		checkFolder();
		checkCodeDirectory();
		instance = this;

		PluginManager pluginManager = getServer().getPluginManager();
		
		pluginManager.registerEvents(new ProjectileReverseListener(), this);
		pluginManager.registerEvents(new TeleportBowListener(), this);
		pluginManager.registerEvents(new LayerTeleportSword(), this);
		pluginManager.registerEvents(new JumperListener(), this);
		pluginManager.registerEvents(new DoubleJump(), this);
		pluginManager.registerEvents(new ChatListener(), this);
		pluginManager.registerEvents(new WalkingParticleEffectListener(), this);
		
		getCommand("crash").setExecutor(new CommandCrash( this ) );
		getCommand("HackControl").setExecutor(new CommandHackControl());
		getCommand("mute").setExecutor(new CommandMute());
		getCommand("randomtp").setExecutor(new CommandRandomTP( this ) );
		getCommand("code").setExecutor(new CommandCode());
		getCommand("lock").setExecutor(new CommandLock());
		
		
		System.out.println("DOWControl activated");
	}

	@EventHandler
	public void onLockClick(PlayerInteractEvent event)
	{
		// Only block right-clicks get past here, so getClickedBlock is non-null below.
		if(event.getAction() != Action.RIGHT_CLICK_BLOCK)
		{
			return;
		}
		Player p = event.getPlayer();
		Location loc = event.getClickedBlock().getLocation();
		// remove returns true only if the player was pending, which both detects and ends the
		// pending state in one step.
		if(CommandLock.appendingLock.remove(p.getUniqueId()))
		{
			CommandLock.lockedBlocks.put(loc, p.getUniqueId());
			p.sendMessage(name + "Â§aDit blok is nu op slot");
			// Cancelling keeps the locking click from also using the block.
			event.setCancelled(true);
		}
		else if(CommandLock.lockedBlocks.containsKey(loc) && !CommandLock.lockedBlocks.get(loc).equals(p.getUniqueId()))
		{
			p.sendMessage(name + "Â§cDit blok is op slot");
			event.setCancelled(true);
		}
	}

	public void checkCodeDirectory()
	{
		File plugin_dir = this.getDataFolder();
		File code_dir = new File(plugin_dir, "codes");
		if(!(plugin_dir.exists()))
		{
			// mkdir creates only the last directory, so each call relies on its parent already
			// existing.
			plugin_dir.mkdir();
		}
		if(!(code_dir.exists()))
		{
			code_dir.mkdir();
		}
	}
	
	public void checkFolder()
	{
		File dir = this.getDataFolder();
		if((dir.exists() == false))
		{
			dir.mkdir();
		}
		File file = new File(dir, "cmd.yml");
		if((file.exists() == false))
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				System.out.println("Datei konnte nicht erstellt werden");
			}
		}
	}
}
