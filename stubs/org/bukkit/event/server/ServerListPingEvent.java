// Stand-in for the server's org.bukkit.event.server.ServerListPingEvent: a client pings the server list.
package org.bukkit.event.server;

import java.net.InetAddress;

public class ServerListPingEvent extends ServerEvent {
    private final int numPlayers;
    private int maxPlayers;

    /**
     * Address and motd are ignored, unlike Bukkit, which keeps both.
     */
    public ServerListPingEvent(InetAddress address, String motd, int numPlayers, int maxPlayers) {
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }
}
