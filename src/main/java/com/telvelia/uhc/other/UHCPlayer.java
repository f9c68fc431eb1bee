/*
 * Tracks one participant's game state, keyed by UUID: kills, dead and disconnected flags, a health
 * cap, ore counters and a launch platform. The launch platform is a 3x3 glass square built at
 * height 200 under a given location and cleared later, and the player is teleported onto it if
 * online. Setting the disconnected flag checks the plugin's border timer. At or below zero the
 * player is marked dead and, if still online, killed; otherwise a localized notice says they may
 * reconnect.
 */
package com.telvelia.uhc.other;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class UHCPlayer
{
	private UUID uuid;
	/**
	 * Stays null until CreateLaunchPlateform first runs; it holds the platform's centre so
	 * RemoveLaunchPlateform clears the same blocks.
	 */
	private Location launchPlateformLocation;
	private int kills = 0;
	
	private boolean isDead = false;
	private boolean isDisconnected = false;
	
	//Best PVE
	public boolean isBestPve = true;
	
	public int currentMaxHealth = 20;
	
	public int diamondLimit = 0;
	
	public int goldLimit = 0;
	
	public UHCPlayer(Player player)
	{
		this.uuid = player.getUniqueId();
	}
	
	public UUID GetUUID()
	{
		return this.uuid;
	}
	
	public void CreateLaunchPlateform(Location loc)
	{
		// Only the first call builds a platform; later calls keep the first location and neither
		// rebuild nor teleport.
		if(this.launchPlateformLocation != null)
		{
			return;
		}
		
		this.launchPlateformLocation = loc;
		
		// x and z run from -1 to 1, giving a 3x3 square around loc's block column, always at y 200
		// whatever loc's own height.
		for(int x = -1; x < 2; x++)
		{
			for(int z = -1; z < 2; z++)
			{
				this.launchPlateformLocation.getWorld().getBlockAt(this.launchPlateformLocation.getBlockX() + x, 200, this.launchPlateformLocation.getBlockZ() + z).setType(Material.STAINED_GLASS);
			}
		}
		
		if(Bukkit.getOnlinePlayers().contains(Bukkit.getOfflinePlayer(this.uuid)))
		{
			Player player = Bukkit.getPlayer(this.uuid);
			player.teleport(this.launchPlateformLocation);
		}
	}
	
	public void RemoveLaunchPlateform()
	{
		if(this.launchPlateformLocation == null)
		{
			return;
		}
		
		// Clears the same 3x3 square at y 200; the stored location is kept, so a later
		// CreateLaunchPlateform call returns early and builds nothing.
		for(int x = -1; x < 2; x++)
		{
			for(int z = -1; z < 2; z++)
			{
				this.launchPlateformLocation.getWorld().getBlockAt(this.launchPlateformLocation.getBlockX() + x, 200, this.launchPlateformLocation.getBlockZ() + z).setType(Material.AIR);
			}
		}
	}
	
	public Location GetLaunchPlateformLocation()
	{
		return this.launchPlateformLocation;
	}
	
	public int GetKills()
	{
		return this.kills;
	}
	
	/**
	 * Adds value to the current count instead of replacing it, e.g. kills 2 with SetKills(3) gives
	 * 5.
	 */
	public void SetKills(int value)
	{
		this.kills += value;
	}
	
	public void AddKill()
	{
		this.kills += 1;
	}
	
	public boolean GetIsDead()
	{
		return this.isDead;
	}
	
	public void SetIsDead(boolean value)
	{
		this.isDead = value;
	}
	
	public boolean GetIsDisconnected()
	{
		return this.isDisconnected;
	}
	
	public void SetIsDisconnected(boolean value)
	{
		this.isDisconnected = value;
		if(this.isDisconnected)
		{
			// With borderTimer at or below zero a disconnect is final: the dead flag is set, and
			// the kill and death broadcast happen only if the player still appears online.
			if(Main.getInstance().borderTimer <= 0)
			{
				SetIsDead(true);
				if(Bukkit.getOnlinePlayers().contains(Bukkit.getOfflinePlayer(this.uuid)))
				{
					Player ps = Bukkit.getPlayer(this.uuid);
					// The damage is the current health plus 50.
					ps.damage(ps.getHealth() + 50);
					if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
					{
						Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §as'est déconnecté et est mort !");
					}
					else
					{
						Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §adisconnected and died !");
					}
				}
			}
			else
			{
				if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
				{
					Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §as'est déconnecté, il peut se reconnecter tant que la bordure n'a pas commencé à rétrécir");
				}
				else
				{
					Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §adisconnected, it can reconnect as long as the border has not started to shrink");
				}
			}
			
		}
		else
		{
			// A reconnect is announced only while borderTimer is positive; otherwise clearing the
			// flag is silent.
			if(Main.getInstance().borderTimer > 0)
			{
				if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
				{
					Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §as'est reconnecté");
				}
				else
				{
					Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(this.uuid) + " §areconnected");
				}
			}
		}
	}
}
