/*
 * Handles a player's death once a match has left WAITING. The victim's health is reset to maximum
 * and their game mode set to spectator. If the killer is a player, they are rewarded according to
 * the scenarios active on Main's shared configManager, and the victim's drops are extended, moved
 * into chests or left alone. The death message is rewritten, the victim's scoreboard and title are
 * refreshed, and UpdateVictory is called. In WAITING the death is only healed and its message
 * replaced. In every status a victim registered in playersManager is marked dead at the end.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.other.UHCItem;
import com.telvelia.uhc.other.UHCTimeBombChest;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public static void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        // Any status other than WAITING counts as a real death; WAITING deaths skip every reward,
        // scenario and drop step.
        if(Main.getInstance().currentStatus != UHCStatus.WAITING){
            // Health and game mode are reset here, before any killer reward or drop handling runs.
            p.setHealth(p.getMaxHealth());
            p.setGameMode(GameMode.SPECTATOR);
            // getKiller is null for environmental deaths, so instanceof fails and only a player
            // kill reaches the rewards.
            if(p.getKiller() instanceof Player){
                Player killer = p.getKiller();
                killer.playSound(killer.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
                // A kill is counted only for a registered killer, but the killer's scoreboard
                // below is refreshed either way.
                if (Main.getInstance().playersManager.HasPlayer(killer)){
                    Main.getInstance().playersManager.GetPlayer(killer).AddKill();
                }

                Main.getInstance().scoreboardManager.UpdateScoreboard(killer);

                //barebones
                if (Main.getInstance().configManager.HasScenario("barebones")){
                    // Barebones adds one diamond, one golden apple and eight gold ingots to the
                    // victim's drops for each player kill.
                    e.getDrops().add(new ItemStack(Material.DIAMOND, 1));
                    e.getDrops().add(new ItemStack(Material.GOLDEN_APPLE, 1));
                    e.getDrops().add(new ItemStack(Material.GOLD_INGOT, 8));
                }

                //bestpve
                if(Main.getInstance().configManager.HasScenario("bestpve") && Main.getInstance().playersManager.GetPlayer(killer) != null && !Main.getInstance().playersManager.GetPlayer(killer).isBestPve){
                    // The flag is set and the message sent only when the killer has a record and
                    // was off the list, so a killer already on it gets nothing.
                    Main.getInstance().playersManager.GetPlayer(killer).isBestPve = true;
                    if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                        killer.sendMessage("§eBestPVE §f> Vous êtes de retour sur le liste");
                    }else{
                        killer.sendMessage("§eBestPVE §f> You are back on the list");
                    }
                }

                //no cleanup
                if (Main.getInstance().configManager.HasScenario("no_cleanup")){
                    // No cleanup heals the killer by 10 health, capped at getHealthScale; for
                    // example 15 + 10 = 25 with a scale of 20 sets health to 20.
                    double h = killer.getHealth() + 10;
                    if (h > killer.getHealthScale()){
                        h = killer.getHealthScale();
                    }
                    killer.setHealth(h);
                }

                //death drops
                for (UHCItem it : Main.getInstance().configManager.currentPreset.deathDrops) {
                    // Every death drop item of the current preset is appended, but only when the
                    // death was a player kill.
                    e.getDrops().add(it.it);
                }

                //paranoia
                if (Main.getInstance().configManager.HasScenario("paranoia")){
                    if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                        // Paranoia broadcasts the killer's block coordinates to every player, in
                        // French or otherwise in English.
                        Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(killer.getUniqueId()) + " §fa fait un kill en §eX: " + killer.getLocation().getBlockX() + ", Y: " + killer.getLocation().getBlockY() + ", Z: " + killer.getLocation().getBlockZ());
                    }else{
                        Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(killer.getUniqueId()) + " §fkilled someone at §eX: " + killer.getLocation().getBlockX() + ", Y: " + killer.getLocation().getBlockY() + ", Z: " + killer.getLocation().getBlockZ());
                    }
                }
            }
            // The lightning target is one block above the victim; strikeLightningEffect shows the
            // visual only, without damage or fire.
            Location loc = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 1, p.getLocation().getZ());

            p.getWorld().strikeLightningEffect(loc);
            String deathMessage = e.getDeathMessage();
            // Each online player's name, as a whole word, in the message is swapped for their
            // display username, then §r resets the formatting after it.
            for(Player ps : Bukkit.getOnlinePlayers()) {
                deathMessage = deathMessage.replaceAll("\\b" + ps.getName() + "\\b",  Main.getInstance().playersManager.GetDisplayUsername(ps.getUniqueId()) + "§r");
            }
            e.setDeathMessage(deathMessage);

            //grave robbers
            if(Main.getInstance().configManager.HasScenario("grave_robbers")){
                // Grave robbers places gravel one block below the victim at z and z+1, covering
                // two chests two blocks below at the same positions, side by side so they can form
                // a double chest.
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-1, p.getLocation().getBlockZ()).setType(Material.GRAVEL);
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-1, p.getLocation().getBlockZ()+1).setType(Material.GRAVEL);
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-2, p.getLocation().getBlockZ()).setType(Material.CHEST);
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-2, p.getLocation().getBlockZ()+1).setType(Material.CHEST);

                // Only the chest under the victim's own column is filled: it is cleared, then
                // given every drop, and the drops list is emptied so the same items do not also
                // fall on the ground.
                Chest c1 = (Chest) p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY()-2, p.getLocation().getBlockZ()).getState();
                c1.getInventory().clear();
                for (ItemStack it : e.getDrops()){
                    c1.getInventory().addItem(it);
                }
                e.getDrops().clear();
            }else if(Main.getInstance().configManager.HasScenario("time_bomb")){
                // Time bomb places the two chests at the victim's own level instead, at z and z+1.
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ()).setType(Material.CHEST);
                p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ()+1).setType(Material.CHEST);

                Chest c1 = (Chest) p.getWorld().getBlockAt(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ()).getState();
                c1.getInventory().clear();
                for (ItemStack it : e.getDrops()){
                    c1.getInventory().addItem(it);
                }
                e.getDrops().clear();

                // The filled chest's block is wrapped in a UHCTimeBombChest and added to Main's
                // shared timeBombChests list.
                Main.getInstance().timeBombChests.add(new UHCTimeBombChest(c1.getBlock()));
            }

            Main.getInstance().scoreboardManager.UpdateScoreboard(p);
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
                // French is the only language checked; every other setting gets the English title.
                PlayerUtils.sendTitle(p, "§c§lVOUS ETES MORT !", "§fVous êtes désormais spectateur", 0, 40, 20);
            }else{
                PlayerUtils.sendTitle(p, "§c§lYOU'RE DEAD !", "§fYou are now spectator", 0, 40, 20);
            }

            // UpdateVictory runs before SetIsDead(true) below, so the victim's record is not yet
            // marked dead at this point.
            Main.getInstance().UpdateVictory();
        }else{
            // In the lobby the death is only healed and its message replaced; there are no drops,
            // scenarios or victory checks.
            p.setHealth(p.getMaxHealth());
            e.setDeathMessage("");
        }

        // This runs in every status, so a registered player who dies in the lobby is also flagged
        // dead.
        if (Main.getInstance().playersManager.HasPlayer(p)){
            Main.getInstance().playersManager.GetPlayer(p).SetIsDead(true);
        }
    }

}
