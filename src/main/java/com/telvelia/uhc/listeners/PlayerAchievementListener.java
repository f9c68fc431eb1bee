/*
 * Cancels every achievement award in every game phase, so no player is granted one.
 */
package com.telvelia.uhc.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class PlayerAchievementListener implements Listener
{
    @EventHandler
    public void onAchievementAwarded(PlayerAchievementAwardedEvent event)
    {
        event.setCancelled(true);
    }
}
