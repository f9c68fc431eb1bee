/*
 * On each server list ping, the configured slot count is reported as the maximum players, so the
 * cap shown follows configManager.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener implements Listener {

    @EventHandler
    public void onServerListPing(ServerListPingEvent event) {
        event.setMaxPlayers(Main.getInstance().configManager.GetCurrentSlots());
    }

}
