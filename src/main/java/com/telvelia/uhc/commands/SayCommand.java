/*
 * Lets a player with uhc.say broadcast a message to the whole server, framed by blank lines and
 * prefixed with "Say:" and the sender's name; without arguments the usage line is shown in the
 * configured language, and it works in any game status.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SayCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission("uhc.say")){
				if(args.length >=1){
					String name = "";
					// Every argument, the first included, is joined with single spaces and the
					// leading space is then cut off, so args hello, all become "hello all".
					for(int i=0;i<args.length;i++){
						name += " " + args[i];
					}
					name = name.substring(1);
					// The "§r" lines act as empty lines around the broadcast.
					Bukkit.broadcastMessage("§r");
					Bukkit.broadcastMessage("§6Say: §e"+player.getName()+"§f: " + name);
					Bukkit.broadcastMessage("§r");
				}
				else{
					if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
						player.sendMessage("§e/say <message> §fEnvoyer un message");
					}
					else{
						player.sendMessage("§e/say <message> §fSend a message");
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
		return false;
	}

}
