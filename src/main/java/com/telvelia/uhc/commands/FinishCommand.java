package com.telvelia.uhc.commands;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.other.UHCItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Ends starting-equipment or kill-drops editing: the inventory is saved to the current preset and
 * the player gets the lobby hotbar back. A player who edits nothing gets no reply.
 */
public class FinishCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player player = (Player)sender;
			boolean startingEquipment = Main.getInstance().editStartingEquipmentPlayers.contains(player.getUniqueId());
			if(!startingEquipment && !Main.getInstance().editDeathDropsPlayers.contains(player.getUniqueId())){
				return true;
			}
			
			if(startingEquipment){
				Main.getInstance().configManager.currentPreset.startingEquipment.clear();
				Main.getInstance().configManager.currentPreset.startingEquipment.addAll(ReadInventory(player));
				Main.getInstance().editStartingEquipmentPlayers.remove(player.getUniqueId());
			}
			else{
				Main.getInstance().configManager.currentPreset.deathDrops.clear();
				Main.getInstance().configManager.currentPreset.deathDrops.addAll(ReadInventory(player));
				Main.getInstance().editDeathDropsPlayers.remove(player.getUniqueId());
			}
			Main.getInstance().configManager.SaveConfig();
			
			player.getInventory().clear();
			player.getInventory().setBoots(null);
			player.getInventory().setLeggings(null);
			player.getInventory().setChestplate(null);
			player.getInventory().setHelmet(null);
			player.setGameMode(GameMode.ADVENTURE);
			// The player has left the edit list, so this puts the lobby hotbar back.
			Main.getInstance().playersManager.UpdatePlayer(player);
			
			if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH){
				player.sendMessage(startingEquipment ? "§aL'équipement de départ a été sauvegardé" : "§aLes drops au kill ont été sauvegardés");
			}
			else{
				player.sendMessage(startingEquipment ? "§aThe starting equipment has been saved" : "§aThe kill drops have been saved");
			}
		}
		return true;
	}
	
	/**
	 * One copied stack per filled slot: slots 0 to 35 keep their index, and boots, leggings,
	 * chestplate and helmet become 100 to 103, as PlayersManager.SetStartingInventory reads them.
	 */
	private List<UHCItem> ReadInventory(Player player) {
		PlayerInventory inv = player.getInventory();
		ItemStack[] armour = { inv.getBoots(), inv.getLeggings(), inv.getChestplate(), inv.getHelmet() };
		List<UHCItem> items = new ArrayList<UHCItem>();
		for(int i = 0; i < 36 + armour.length; i++){
			ItemStack it = i < 36 ? inv.getItem(i) : armour[i - 36];
			if(it != null && it.getType() != Material.AIR){
				items.add(new UHCItem(i < 36 ? i : 100 + i - 36, new ItemStack(it)));
			}
		}
		return items;
	}

}
