// Stand-in for the server's org.bukkit.event.player.PlayerAchievementAwardedEvent: an achievement is awarded.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit, it carries no achievement.
 */
public class PlayerAchievementAwardedEvent extends PlayerEvent implements Cancellable {
    private boolean cancelled;

    public PlayerAchievementAwardedEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
