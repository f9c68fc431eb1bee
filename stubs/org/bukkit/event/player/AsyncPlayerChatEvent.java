// Stand-in for the server's org.bukkit.event.player.AsyncPlayerChatEvent: a player chats.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    private boolean cancelled;
    private final String message;

    public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
        // Drops async and players, which the server's event keeps and returns.
        super(who);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
