/*
 * Prints the current game settings to any player, with no permission or status check, reading
 * every value from configManager at the moment of the command. Both language branches send a
 * header and then the same twelve settings in the same order: team size, both border sizes, the
 * two border timings, invulnerability, PVP, slots, absorption, apple drop rate, and the diamond
 * and gold limits.
 */
package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UHCCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
				player.sendMessage("§fParamètres de la partie:");
				player.sendMessage("§f- Taille des équipes:  §e"+Main.getInstance().configManager.GetTeamSize());
				// A single size value is printed as "-N / N", the negative and positive limits; a
				// default size of 1000 reads "-1000 / 1000".
				player.sendMessage("§f- Bordure > Taille par défaut:  §e-"+Main.getInstance().configManager.GetDefaultBorderSize()+ " / "+Main.getInstance().configManager.GetDefaultBorderSize());
				player.sendMessage("§f- Bordure > Taille après réduction:  §e-"+Main.getInstance().configManager.GetSmallBorderSize()+ " / "+Main.getInstance().configManager.GetSmallBorderSize());
				// Time settings go through PlayerUtils.getStringTime for display rather than being
				// printed as raw numbers.
				player.sendMessage("§f- Bordure > Temps avant la réduction: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime()));
				player.sendMessage("§f- Bordure > Temps de réduction: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime()));
				player.sendMessage("§f- Invulnérabilité:  §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime()));
				player.sendMessage("§f- PVP: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime()));
				player.sendMessage("§f- Slots: §e"+Main.getInstance().configManager.GetCurrentSlots());
				// The absorption flag is shown through PlayerUtils.booleanConverter instead of as
				// Java's true or false.
				player.sendMessage("§f- Absorption: §e"+PlayerUtils.booleanConverter(Main.getInstance().configManager.GetAbsorptionEnabled()));
				// The drop rate is printed with "%" appended directly after the value.
				player.sendMessage("§f- Taux de drop des pommes: §e"+Main.getInstance().configManager.GetAppleDropRate()+"%");
				// Diamond and gold limits use configManager's label getters rather than a number
				// formatted here.
				player.sendMessage("§f- Limite de diamants: §e"+Main.getInstance().configManager.GetDiamondLimitLabel());
				player.sendMessage("§f- Limite d'or: §e"+Main.getInstance().configManager.GetGoldLimitLabel());
			}
			else{
				player.sendMessage("§fGame settings:");
				player.sendMessage("§f- Teams size:  §e"+Main.getInstance().configManager.GetTeamSize());
				player.sendMessage("§f- Border > Default size:  §e-"+Main.getInstance().configManager.GetDefaultBorderSize()+ " / "+Main.getInstance().configManager.GetDefaultBorderSize());
				player.sendMessage("§f- Border > Size after reduction:  §e-"+Main.getInstance().configManager.GetSmallBorderSize()+ " / "+Main.getInstance().configManager.GetSmallBorderSize());
				player.sendMessage("§f- Border > Time before shrinking: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime()));
				player.sendMessage("§f- Border > Shrinking time: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime()));
				player.sendMessage("§f- Invulnerability:  §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime()));
				player.sendMessage("§f- PVP: §e"+PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime()));
				player.sendMessage("§f- Slots:§e"+Main.getInstance().configManager.GetCurrentSlots());
				player.sendMessage("§f- Absorption:  §e"+PlayerUtils.booleanConverter(Main.getInstance().configManager.GetAbsorptionEnabled()));
				player.sendMessage("§f- Apple drop rate: §e"+Main.getInstance().configManager.GetAppleDropRate()+"%");
				player.sendMessage("§f- Diamond limit: §e"+Main.getInstance().configManager.GetDiamondLimitLabel());
				player.sendMessage("§f- Gold limit: §e"+Main.getInstance().configManager.GetGoldLimitLabel());
			}
		}
		
		// As in the other commands, false lets Bukkit also send any usage text configured for this
		// command.
		return false;
	}

}
