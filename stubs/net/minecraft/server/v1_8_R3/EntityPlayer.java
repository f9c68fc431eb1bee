// Stand-in for the server's net.minecraft.server.v1_8_R3.EntityPlayer: a player's server side and its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public PlayerConnection playerConnection;
    final Player bukkitPlayer;

    public EntityPlayer(Player bukkitPlayer) {
        this.bukkitPlayer = bukkitPlayer;
        this.playerConnection = new PlayerConnection(this);
    }
}
