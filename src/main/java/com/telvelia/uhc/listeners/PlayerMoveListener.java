package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player p = e.getPlayer();

        // A move to block y 199 or lower is sent back to the lobby spawn while WAITING, or to
        // their own launch platform while LAUNCHING. Unregistered players are not moved during
        // LAUNCHING.
        if (Main.getInstance().currentStatus == UHCStatus.WAITING){
            if (e.getTo().getBlockY() <= 199){
                p.teleport(new Location(Bukkit.getWorld("world"), 0.5, 202, 0.5, 180, 0));
            }
        }else if (Main.getInstance().currentStatus == UHCStatus.LAUNCHING){
            if (e.getTo().getBlockY() <= 199){
                if (Main.getInstance().playersManager.HasPlayer(p)){
                    p.teleport(Main.getInstance().playersManager.GetPlayer(p).GetLaunchPlateformLocation());
                }
            }
        }
    }

}
