/*
 * Wraps a Bukkit scoreboard team together with the list of its members' UUIDs. The constructor
 * registers the scoreboard team under the given name, sets the prefix and turns friendly fire off.
 * Adding and removing members update both the UUID list and the scoreboard's name entries so the
 * two stay aligned. Capacity is the configured team size, read again on every check.
 */
package com.telvelia.uhc.other;

import com.telvelia.uhc.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

public class UHCTeam
{
	private String name;
	private String prefix;
	private DyeColor dyeColor;
	private Team team;
	
	public List<UUID> players = new ArrayList<UUID>();
	
    public UHCTeam(String name, String prefix, DyeColor dyeColor)
    {
    	this.name = name;
    	this.prefix = prefix;
    	this.dyeColor = dyeColor;
    	
    	// registerNewTeam receives the raw name, so reusing a name already registered on this
    	// scoreboard makes Bukkit throw IllegalArgumentException.
    	this.team = Main.getInstance().scoreboardManager.scoreboard.registerNewTeam(name);
    	this.team.setPrefix(prefix + " ");
    	this.team.setAllowFriendlyFire(false);
    }
    
    public String GetName()
    {
    	return this.name;
    }
    
    public String GetPrefix()
    {
    	return this.prefix;
    }
    
    public DyeColor GetDyeColor()
    {
    	return this.dyeColor;
    }
    
    public Team GetTeam()
    {
    	return this.team;
    }
    
    public void AddPlayer(Player player)
    {
    	Main.getInstance().playersManager.RemovePlayerFromAllTeams(player);
    	
    	// The player joins only when they are not already listed and the team is below the
    	// configured size; otherwise nothing more changes here.
    	if(!this.players.contains(player.getUniqueId()) && !IsFull())
    	{
    		this.players.add(player.getUniqueId());
    		this.team.addEntry(player.getName());
    	}
    }
    
    public void RemovePlayer(Player player)
    {
    	if(this.players.contains(player.getUniqueId()))
    	{
    		this.team.removeEntry(player.getName());
    		
        	this.players.remove(player.getUniqueId());
    	}
    }
    
    public void RemovePlayer(UUID uuid)
    {
    	if(this.players.contains(uuid))
    	{
    		// Scoreboard entries are player names, so the UUID is resolved to a name through the
    		// offline player lookup.
    		this.team.removeEntry(Bukkit.getOfflinePlayer(uuid).getName());
    		
        	this.players.remove(uuid);
    	}
    }
    
    public boolean HasPlayer(Player player)
    {
    	return this.players.contains(player.getUniqueId());
    }
    
    public boolean IsFull()
    {
    	// The team is full once the member count reaches GetTeamSize, e.g. size 2 with two
    	// members. Lowering the size below the current count removes nobody.
    	if(this.players.size() >= Main.getInstance().configManager.GetTeamSize())
    	{
    		return true;
    	}
    	return false;
    }
    
    public void ClearPlayers()
    {
    	// Iterate backwards since RemovePlayer shrinks the list
    	for(int i = this.players.size() - 1; i >= 0; i--)
    	{
    		RemovePlayer(this.players.get(i));
    	}
    }
}
