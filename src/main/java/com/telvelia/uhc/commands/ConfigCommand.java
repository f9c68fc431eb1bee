/*
 * Lets a player with the uhc.config permission change game settings while the game status is
 * WAITING. With no arguments it opens the config menu inventory; otherwise it runs a text
 * subcommand. "name" joins the remaining words, caps them at 30 characters and stores the result
 * through configManager.SetDisplayName. "language" switches the stored language between FRENCH and
 * ENGLISH. Each reply picks its language by reading configManager.GetLanguage when it is sent, and
 * console senders or any other game status get no reply at all.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.utils.Inventories;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfigCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			// Outside WAITING the command silently does nothing, so settings cannot be changed
			// here once the game has moved past that status.
			if(Main.getInstance().currentStatus == UHCStatus.WAITING){
				if(player.hasPermission("uhc.config")){
					if(args.length >= 1){
						if(args[0].equalsIgnoreCase("name")){
							if(args.length >= 2){
								String name = "";
								// Index 0 is the word "name", so only later words are appended,
								// each with a leading space; for args name, My, Game this builds "
								// My Game".
								for(int i=0;i<args.length;i++){
									if(i >=1){
										name += " " + args[i];
									}	
								}
								// Drops the single leading space, turning " My Game" into "My
								// Game"; the args.length >= 2 check guarantees that space exists.
								name = name.substring(1);
								// The limit is checked on the raw typed text, before
								// PlayerUtils.transformColorCodes runs, so any color code markers
								// count toward the 30 characters.
								if(name.length() > 30){
									if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
										player.sendMessage("§cLes noms de parties ne peuvent pas dépasser 30 caractères");
									}
									else{
										player.sendMessage("§cGame names cannot exceed 30 characters ");
									}
									return false;
								}
								Main.getInstance().configManager.SetDisplayName(PlayerUtils.transformColorCodes(name));
								// The confirmation reads the name back from configManager rather
								// than echoing the local string, so it shows the stored,
								// transformed value.
								if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
									player.sendMessage("§aLe nom de la partie est maintenant: §e'"+Main.getInstance().configManager.GetDisplayName()+ "§e'");
								}
								else{
									player.sendMessage("§aThe game name is now: §e'"+Main.getInstance().configManager.GetDisplayName()+ "§e'");
								}
								
							}
							else{
								if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
									player.sendMessage("§e/config name <nom> §fChanger le nom de la partie");
								}
								else{
									player.sendMessage("§e/config name <name> §fChange the game name");
								}
							}
						}
						else if(args[0].equalsIgnoreCase("language")){
							if(args.length >= 2){
								// Matching is case-insensitive, and each confirmation is written
								// in the newly chosen language rather than the previous one.
								if(args[1].equalsIgnoreCase("FRENCH")){
									Main.getInstance().configManager.SetLanguage(Language.FRENCH);
									player.sendMessage("§aLa langue est maintenant: §eFRENCH");
								}
								else if(args[1].equalsIgnoreCase("ENGLISH")){
									Main.getInstance().configManager.SetLanguage(Language.ENGLISH);
									player.sendMessage("§aThe language is now: §eENGLISH");
								}
								else{
									if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
										player.sendMessage("§fLangues disponibles (§e2§f):");
										player.sendMessage("§f- §eENGLISH");
										player.sendMessage("§f- §eFRENCH");
									}
									else{
										player.sendMessage("§fAvailable languages (§e2§f):");
										player.sendMessage("§f- §eENGLISH");
										player.sendMessage("§f- §eFRENCH");
									}
								}
								
							}
							else{
								if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
									player.sendMessage("§e/config language <langue> §fChanger la langue");
								}
								else{
									player.sendMessage("§e/config language <language> §fChange language");
								}
							}
						}
						else{
							if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
								player.sendMessage("§e/config name <nom> §fChanger le nom de la partie");
								player.sendMessage("§e/config language <langue> §fChanger la langue");
							}
							else{
								player.sendMessage("§e/config name <name> §fChange the game name");
								player.sendMessage("§e/config language <language> §fChange language");
							}
						}
					}
					else{
						// With no arguments at all, the graphical config menu opens instead of any
						// text subcommand.
						player.openInventory(Inventories.configMainInventory());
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
		// Bukkit treats a false return as an unsuccessful command, so it may also send the usage
		// text registered for the command after these messages.
		return false;
	}

}
