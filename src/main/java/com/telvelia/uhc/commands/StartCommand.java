/*
 * Lets a player with uhc.start trigger Main.SwitchHostLaunch while the status is WAITING. In any
 * other status, and for console senders, nothing happens and no message is sent; on success this
 * class sends no confirmation either.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			if(Main.getInstance().currentStatus == UHCStatus.WAITING){
				if(player.hasPermission("uhc.start")){
					Main.getInstance().SwitchHostLaunch();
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
