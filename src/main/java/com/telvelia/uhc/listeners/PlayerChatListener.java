/*
 * Replaces normal chat with messages the plugin builds: the original event is always cancelled and
 * the text is re-sent with a display name and, in game, a channel tag. Routing depends on the game
 * phase, on whether the sender is a registered living player, and on team size. Living players in
 * team games talk to online teammates unless they prefix '@' or '!'. Dead or unregistered players
 * speak as spectators under their account name, and before the game everyone speaks openly.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener
{
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event)
    {
        // Because the event is cancelled first, the server's own chat format never shows; every
        // visible line comes from broadcastMessage or sendMessage below.
        event.setCancelled(true);
        Player player = event.getPlayer();

        // In both pre-game phases every sender is shown with the display name from playersManager.
        if(Main.getInstance().currentStatus == UHCStatus.WAITING)
        {
            Bukkit.broadcastMessage("§f" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
        }
        else if(Main.getInstance().currentStatus == UHCStatus.LAUNCHING)
        {
            Bukkit.broadcastMessage("§f" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
        }
        else if(Main.getInstance().currentStatus == UHCStatus.GAME)
        {
            // Unregistered or dead senders skip this block entirely and get the spectator message.
            if(Main.getInstance().playersManager.HasPlayer(player) && !Main.getInstance().playersManager.GetPlayer(player).GetIsDead())
            {
                if(Main.getInstance().configManager.GetTeamSize() > 1)
                {
                    // Either prefix sends to everyone and is stripped by substring(1). For
                    // example, "!gg" becomes "(All) <name>: gg", or "(Tous)" in French.
                    if(event.getMessage().startsWith("@") || event.getMessage().startsWith("!"))
                    {
                        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                        {
                            Bukkit.broadcastMessage("§f(Tous) " + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage().substring(1));
                        }
                        else
                        {
                            Bukkit.broadcastMessage("§f(All) " + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage().substring(1));
                        }
                        return;
                    }

                    boolean sent = false;

                    // Each UUID of the sender's team is tested for being online before
                    // sendMessage, so offline teammates are skipped; sent records whether at least
                    // one delivery happened.
                    for(UUID uuid : Main.getInstance().playersManager.GetPlayerTeam(player.getUniqueId()).players)
                    {
                        if (Bukkit.getOnlinePlayers().contains(Bukkit.getOfflinePlayer(uuid)))
                        {
                            sent = true;

                            if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                            {
                                Bukkit.getPlayer(uuid).sendMessage("§f(Equipe) " + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
                            }
                            else
                            {
                                Bukkit.getPlayer(uuid).sendMessage("§f(Team) " + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
                            }
                        }
                    }

                    if(sent)
                    {
                        return;
                    }
                    // No teammate online: the message goes out as a spectator message below
                }
                else
                {
                    // With a team size of 1 or less there are no team channels, so living players
                    // always speak to everyone.
                    Bukkit.broadcastMessage("§f" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
                    return;
                }
            }

            // The §7 code makes spectator lines gray, and they use the account name from getName
            // rather than the display name.
            if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                Bukkit.broadcastMessage("§7(Spectateur) " + player.getName() + "§7: §f" + event.getMessage());
            }
            else
            {
                Bukkit.broadcastMessage("§7(Spectator) " + player.getName() + "§7: §f" + event.getMessage());
            }
        }
        else if(Main.getInstance().currentStatus == UHCStatus.FINISHED)
        {
            // After the game, team and prefix routing no longer apply: survivors speak openly and
            // everyone else speaks as a spectator.
            if(Main.getInstance().playersManager.HasPlayer(player) && !Main.getInstance().playersManager.GetPlayer(player).GetIsDead())
            {
                Bukkit.broadcastMessage("§f" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + "§f: " + event.getMessage());
            }
            else
            {
                if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                {
                    Bukkit.broadcastMessage("§7(Spectateur) " + player.getName() + "§7: §f" + event.getMessage());
                }
                else
                {
                    Bukkit.broadcastMessage("§7(Spectator) " + player.getName() + "§7: §f" + event.getMessage());
                }
            }
        }
    }
}
