/*
 * Builds the two localized menu items, a settings item and a team selection item, picking French
 * text when the configured language is French and English for any other language. The team item
 * reads the player's current team from the players manager, so it reflects team membership at the
 * moment it is built and must be rebuilt to show a later change.
 */
package com.telvelia.uhc.utils;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import java.util.Arrays;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Items
{

    /**
     * Returns a redstone comparator whose name and single lore line follow the configured
     * language.
     */
    public static ItemStack configItem()
    {
        if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        {
            return ItemUtils.itemBuilder(Material.REDSTONE_COMPARATOR, "§r§6Paramètres", Arrays.asList("§fModifier la configuration de la partie"));
        }
        else
        {
            return ItemUtils.itemBuilder(Material.REDSTONE_COMPARATOR, "§r§6Settings", Arrays.asList("§fEdit game config"));
        }
    }

    /**
     * A player with a team gets wool dyed in the team's color with the team prefix appended to the
     * name, and a player without one gets white wool and no prefix, so the returned item always
     * has a stack size of 1.
     */
    public static ItemStack teamSelectionInventory(Player player)
    {
        DyeColor dc = DyeColor.WHITE;
        // The team is looked up again on each use below rather than stored, so all three lookups
        // must find the same team for the color and prefix to match.
        if (Main.getInstance().playersManager.GetPlayerTeam(player.getUniqueId()) != null)
        {
            dc = Main.getInstance().playersManager.GetPlayerTeam(player.getUniqueId()).GetDyeColor();
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                return ItemUtils.woolBuilder("§r§6Choix de l'équipe: " + Main.getInstance().playersManager.GetPlayerTeam(player.getUniqueId()).GetPrefix(), 1, Arrays.asList("§fChoisir une équipe"), dc);
            }
            else
            {
                return ItemUtils.woolBuilder("§r§6Team selection: " + Main.getInstance().playersManager.GetPlayerTeam(player.getUniqueId()).GetPrefix(), 1, Arrays.asList("§fChoose a team"), dc);
            }
        }
        else
        {
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                return ItemUtils.woolBuilder("§r§6Choix de l'équipe", 1, Arrays.asList("§fChoisir une équipe"), DyeColor.WHITE);
            }
            else
            {
                return ItemUtils.woolBuilder("§r§6Team selection", 1, Arrays.asList("§fChoose a team"), DyeColor.WHITE);
            }
        }
    }
}
