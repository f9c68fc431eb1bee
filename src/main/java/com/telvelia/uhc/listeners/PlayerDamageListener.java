/*
 * Decides which damage players take in each game phase. Events that are already cancelled are
 * ignored, only players are handled, and in the two pre-game phases all their damage is cancelled.
 * During GAME, a positive invulnerability timer cancels everything, then the no_fall and fireless
 * scenarios cancel their damage causes. Otherwise, with bestpve, any hit removes the player from
 * the list. In FINISHED nothing is changed.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageListener implements Listener
{
    @EventHandler
    public void onPlayerTakeDamage(EntityDamageEvent event)
    {
        // Damage another listener already cancelled costs nothing here.
        if(event.isCancelled())
        {
            return;
        }
        EntityDamageEvent.DamageCause damageCause = event.getCause();

        if(event.getEntity() instanceof Player)
        {
            Player player = (Player) event.getEntity();

            if(Main.getInstance().currentStatus == UHCStatus.WAITING)
            {
                event.setCancelled(true);
            }
            else if(Main.getInstance().currentStatus == UHCStatus.LAUNCHING)
            {
                event.setCancelled(true);
            }
            else if(Main.getInstance().currentStatus == UHCStatus.GAME)
            {
                // The branches are exclusive and checked in this order. While invulnerabilityTimer
                // is positive, or when no_fall or fireless absorbs the hit, the bestpve flag stays
                // untouched; for example, a fall under no_fall never removes a player from the
                // list.
                if (Main.getInstance().invulnerabilityTimer > 0) {
                    event.setCancelled(true);
                } else if (damageCause == EntityDamageEvent.DamageCause.FALL && Main.getInstance().configManager.HasScenario("no_fall")) {
                    event.setCancelled(true);
                    return;
                } else if ((damageCause == EntityDamageEvent.DamageCause.FIRE || damageCause == EntityDamageEvent.DamageCause.FIRE_TICK || damageCause == EntityDamageEvent.DamageCause.LAVA)
                        && Main.getInstance().configManager.HasScenario("fireless")) {
                    event.setCancelled(true);
                    return;
                } else if (Main.getInstance().configManager.HasScenario("bestpve")) {
                    // Only registered players are checked. The flag is cleared and the message
                    // sent on the first hit only, because later hits find isBestPve already false.
                    if (Main.getInstance().playersManager.GetPlayer(player) != null) {
                        if (Main.getInstance().playersManager.GetPlayer(player).isBestPve) {
                            Main.getInstance().playersManager.GetPlayer(player).isBestPve = false;

                            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
                                player.sendMessage("§eBestPVE §f> Vous n'êtes maintenant plus sur la liste");
                            } else {
                                player.sendMessage("§eBestPVE §f> You are no longer on the list");
                            }
                        }
                    }
                }
            }
        }
    }
}
