/*
 * Counts a double chest down over 30 Update calls and then blows it up. The second chest block is
 * taken as the one at z + 1. A hidden armor stand without gravity shows the remaining time as its
 * name. At zero both chest blocks become air, the stand is removed, and a primed TNT with zero
 * fuse is spawned at the chest. The object then removes itself from the plugin's timeBombChests
 * list.
 */
package com.telvelia.uhc.other;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

public class UHCTimeBombChest
{
	public Block chestBlock1, chestBlock2;
	public int cooldown = 30;
	public ArmorStand as;
	
	public UHCTimeBombChest(Block cb1)
	{
		this.chestBlock1 = cb1;
		this.chestBlock2 = cb1.getWorld().getBlockAt(cb1.getLocation().getBlockX(), cb1.getLocation().getBlockY(), cb1.getLocation().getBlockZ() + 1);
		
		this.cooldown = 30;
		// The stand is placed one block below, at x + 0.5 and z + 1, which is the boundary between
		// the two chest blocks.
		Location loc = new Location(this.chestBlock1.getWorld(), this.chestBlock1.getLocation().getBlockX() + 0.5, this.chestBlock1.getLocation().getBlockY() - 1, this.chestBlock1.getLocation().getBlockZ() + 1);
		this.as = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		this.as.setVisible(false);
		this.as.setCustomName("§7" + PlayerUtils.getStringTime(this.cooldown));
		this.as.setCustomNameVisible(true);
		this.as.setGravity(false);
	}
	
	public void Update()
	{
		// Decrements before checking, so a cooldown of 30 reaches zero on the 30th call.
		this.cooldown -= 1;
		this.as.setCustomName("§7" + PlayerUtils.getStringTime(this.cooldown));
		
		if(this.cooldown <= 0)
		{
			this.chestBlock1.setType(Material.AIR);
			this.chestBlock2.setType(Material.AIR);
			this.as.teleport(new Location(this.as.getWorld(), 0, 0, 0));
			this.as.remove();
			
			
			Location loc = new Location(this.chestBlock1.getWorld(), this.chestBlock1.getLocation().getBlockX() + 0.5, this.chestBlock1.getLocation().getBlockY() + 0.5, this.chestBlock1.getLocation().getBlockZ() + 1);
			TNTPrimed e = (TNTPrimed) loc.getWorld().spawnEntity(loc, EntityType.PRIMED_TNT);
			// A zero fuse makes the TNT explode without delay.
			e.setFuseTicks(0);
			// Removing itself from the list stops further Update calls on this chest.
			Main.getInstance().timeBombChests.remove(this);
		}
		else if(this.cooldown <= 5)
		{
			this.as.setCustomName("§c" + PlayerUtils.getStringTime(this.cooldown));
			for(Player player : Bukkit.getOnlinePlayers())
			{
				player.playSound(this.chestBlock1.getLocation(), Sound.NOTE_STICKS, 1, 1);
			}
		}
	}
}
