/*
 * Brings a dead participant back while the status is GAME. A sender with uhc.revive names an
 * online player; if playersManager tracks that player and marks them dead, the flag is cleared,
 * the player is put in survival mode and teleported to a random surface spot inside the current
 * border. Each step looks the target up again with Bukkit.getPlayer(args[0]). Each refusal (not
 * online, not tracked, not dead, no permission, missing argument) is reported in the configured
 * language.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReviveCommand implements CommandExecutor {

	/**
	 * Bukkit.getOfflinePlayer(String) is deprecated in the Bukkit API, and this suppression covers
	 * its use in the online check below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			if(Main.getInstance().currentStatus == UHCStatus.GAME){
				if(player.hasPermission("uhc.revive")){
					if(args.length>=1){
						// The online check comes first, so the later Bukkit.getPlayer(args[0])
						// lookups refer to a connected player.
						if(Bukkit.getOnlinePlayers().contains(Bukkit.getOfflinePlayer(args[0]))){
							if(Main.getInstance().playersManager.HasPlayer(Bukkit.getPlayer(args[0]))){
								// Only players whose dead flag is set are revived; a living player
								// gets an error and keeps their state.
								if(Main.getInstance().playersManager.GetPlayer(Bukkit.getPlayer(args[0])).GetIsDead()){
									// The dead flag is cleared and survival mode set before the
									// teleport, so the player is already back in play when they
									// arrive.
									Main.getInstance().playersManager.GetPlayer(Bukkit.getPlayer(args[0])).SetIsDead(false);
									Bukkit.getPlayer(args[0]).setGameMode(GameMode.SURVIVAL);
									// X and Z come from PlayerUtils.getRandom between
									// -(currentBorderSize-10) and currentBorderSize-10, keeping a
									// 10 block margin inside the border, plus 0.5 to centre on a
									// block. With a border of 500 the range is -490 to 490, and a
									// roll of 37 gives 37.5. Y 202 is only a placeholder.
									Location loc = new Location(Bukkit.getWorld("world"),PlayerUtils.getRandom(-(Main.getInstance().currentBorderSize-10), Main.getInstance().currentBorderSize-10)+0.5,202,PlayerUtils.getRandom(-(Main.getInstance().currentBorderSize-10), Main.getInstance().currentBorderSize-10)+0.5);
									// Replaces the placeholder height with one above the highest
									// block in that column, so the player lands on the surface
									// rather than high in the air.
									loc.setY(loc.getWorld().getHighestBlockYAt(loc)+1);
									Bukkit.getPlayer(args[0]).teleport(loc);
									if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
										player.sendMessage("§e"+Bukkit.getPlayer(args[0]).getName()+" §aa été ressuscité avec succès");
									}
									else{
										player.sendMessage("§e"+Bukkit.getPlayer(args[0]).getName()+" §awas successfully revived");
									}
								}
								else{
									if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
										player.sendMessage("§cCe joueur n'est pas mort !");
									}
									else{
										player.sendMessage("§cThis player isn't dead");
									}
								}
							}
							else{
								if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
									player.sendMessage("§cImpossible de ressusciter ce joueur");
								}
								else{
									player.sendMessage("§cUnable to revive this player");
								}
							}
							
						}
						else{
							if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
								player.sendMessage("§cLe joueur '"+args[0]+"' n'est pas connecté");
							}
							else{
								player.sendMessage("§cThe player '"+args[0]+"' is not connected");
							}
						}
					}
					else{
						if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
							player.sendMessage("§e/revive <joueur> §fRessusciter un joueur");
						}
						else{
							player.sendMessage("§e/revive <player> §fRevive a player");
						}
					}
				}
				else{
					if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
						player.sendMessage("§cVous n'avez pas la permission d'utiliser cette commande");
					}
					else{
						player.sendMessage("§cYou don't have the permission to use this command");
					}
				}
			}
		}
		return false;
	}

}
