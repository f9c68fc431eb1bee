/*
 * Replaces the default quit message and acts on the current status. In WAITING it broadcasts the
 * new lobby count; in GAME it re-checks victory; other statuses do neither. Then a registered
 * player is marked disconnected, both scoreboardManager and playersManager release the player, and
 * their UUID is dropped from Main's two equipment-editing sets.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void quit(PlayerQuitEvent e){
        Player player = e.getPlayer();

        e.setQuitMessage("");
        if (Main.getInstance().currentStatus == UHCStatus.WAITING){
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                // The quitting player is still counted by getOnlinePlayers during this event, so
                // one is subtracted.
                Bukkit.broadcastMessage("§e" + player.getName() + " §fà quitté la partie §c(" + (Bukkit.getOnlinePlayers().size()-1) + "/" + Main.getInstance().configManager.GetCurrentSlots() + ")");
            }else{
                Bukkit.broadcastMessage("§e" + player.getName() + " §fleft the game §c(" + (Bukkit.getOnlinePlayers().size()-1) + "/" + Main.getInstance().configManager.GetCurrentSlots() + ")");
            }
        }else if (Main.getInstance().currentStatus == UHCStatus.GAME){
            // UpdateVictory runs before SetIsDisconnected(true) below, so the quitter's record is
            // still marked connected when victory is checked.
            Main.getInstance().UpdateVictory();
        }

        if (Main.getInstance().playersManager.HasPlayer(player)){
            Main.getInstance().playersManager.GetPlayer(player).SetIsDisconnected(true);
        }
        Main.getInstance().scoreboardManager.DisconnectPlayer(player);
        Main.getInstance().playersManager.DisconnectPlayer(player);

        // The UUID is removed from both editing sets, so the player is no longer listed as editing
        // starting equipment or death drops after leaving.
        if(Main.getInstance().editStartingEquipmentPlayers.contains(player.getUniqueId())){
            Main.getInstance().editStartingEquipmentPlayers.remove(player.getUniqueId());
        }
        if(Main.getInstance().editDeathDropsPlayers.contains(player.getUniqueId())){
            Main.getInstance().editDeathDropsPlayers.remove(player.getUniqueId());
        }
    }

}
