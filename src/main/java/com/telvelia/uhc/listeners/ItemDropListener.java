/*
 * Stops players from dropping items while the game is WAITING or LAUNCHING; drops are left alone
 * in GAME and FINISHED.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDropListener implements Listener
{
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event)
    {
        if(Main.getInstance().currentStatus == UHCStatus.WAITING)
        {
            event.setCancelled(true);
        }
        else if(Main.getInstance().currentStatus == UHCStatus.LAUNCHING)
        {
            event.setCancelled(true);
        }
    }
}
