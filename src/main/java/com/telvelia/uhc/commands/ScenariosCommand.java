/*
 * Shows any player the scenarios of the current preset: a count header followed by one line per
 * scenario display name, or an error line when the list is empty. There is no permission or game
 * status check.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.other.UHCScenario;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ScenariosCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			if(Main.getInstance().configManager.currentPreset.scenarios.size() > 0){
				if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
					player.sendMessage("§fListe des scénarios (§e"+Main.getInstance().configManager.currentPreset.scenarios.size()+"§f) :");
				}
				else{
					player.sendMessage("§fScenarios list (§e"+Main.getInstance().configManager.currentPreset.scenarios.size()+"§f) :");
				}
				// Lines follow the iteration order of currentPreset.scenarios, each showing the
				// scenario's GetDisplayName.
				for(UHCScenario scenario : Main.getInstance().configManager.currentPreset.scenarios){
					player.sendMessage("§f- §e" + scenario.GetDisplayName());
				}
			}
			else{
				if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
					player.sendMessage("§cIl n'y a pas de scénario actif actuellement");
				}
				else{
					player.sendMessage("§cThere are currently no active scenarios");
				}	
			}
		}
		return false;
	}

}
