/*
 * Replaces the default join message and handles the joining player by match status. In WAITING it
 * broadcasts the player count against the configured slots, teleports the player to the lobby
 * spawn, empties inventory, armour and effects, and sets adventure mode. After WAITING, a
 * registered player is marked connected again and made a spectator only if recorded as dead; an
 * unregistered player always becomes a spectator. playersManager.UpdatePlayer is called last in
 * every case.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void join(PlayerJoinEvent e){
        Player player = e.getPlayer();

        e.setJoinMessage("");
        if (Main.getInstance().currentStatus == UHCStatus.WAITING){
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                // The joining player is already counted by getOnlinePlayers here, so the first to
                // join sees 1 out of the slot count.
                Bukkit.broadcastMessage("§e" + player.getName() + " §fà rejoint la partie §a(" + Bukkit.getOnlinePlayers().size() + "/" + Main.getInstance().configManager.GetCurrentSlots() + ")");
            }else{
                Bukkit.broadcastMessage("§e" + player.getName() + " §fjoined the game §a(" + Bukkit.getOnlinePlayers().size() + "/" + Main.getInstance().configManager.GetCurrentSlots() + ")");
            }
            // Lobby spawn is the centre of block 0,0 at height 202 in the world named world,
            // facing yaw 180; PlayerMoveListener returns anyone at y 199 or below to this same
            // spot.
            player.teleport(new Location(Bukkit.getWorld("world"), 0.5, 202, 0.5, 180, 0));
            player.getInventory().setHeldItemSlot(0);
            player.getInventory().clear();
            player.getInventory().setBoots(null);
            player.getInventory().setLeggings(null);
            player.getInventory().setChestplate(null);
            player.getInventory().setHelmet(null);
            player.setGameMode(GameMode.ADVENTURE);
            // Each active effect is removed by its type.
            for(PotionEffect effect : player.getActivePotionEffects()) {
                player.removePotionEffect(effect.getType());
            }
        }else{
            if (Main.getInstance().playersManager.HasPlayer(player)){
                Main.getInstance().playersManager.GetPlayer(player).SetIsDisconnected(false);
                // A registered player who is not dead keeps their current game mode on rejoin.
                if (Main.getInstance().playersManager.GetPlayer(player).GetIsDead()){
                    player.setGameMode(GameMode.SPECTATOR);
                }
            }else{
                player.setGameMode(GameMode.SPECTATOR);
            }
        }


        Main.getInstance().playersManager.UpdatePlayer(player);
    }

}
