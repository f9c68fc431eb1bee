/*
 * While the bowless scenario is active, every bow shot by a player is cancelled; shots by other
 * entities, such as skeletons, go ahead.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

public class PlayerShootBowListener implements Listener {

    @EventHandler
    public void onShootBow(EntityShootBowEvent e){
        if (e.getEntity() instanceof Player){
            if (Main.getInstance().configManager.HasScenario("bowless")){
                e.setCancelled(true);
            }
        }
    }

}
