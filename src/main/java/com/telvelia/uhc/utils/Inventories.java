/*
 * Builds the chest menus of the game setup screens and the team picker as new Bukkit inventories
 * with no holder, filling each one from the values in Main.getInstance().configManager and
 * playersManager at the moment of the call. Each method checks the configured language and then
 * fills either a French or an English copy of the same layout, so a slot moved in one branch must
 * be moved in the other. The class keeps no state between calls, so a menu keeps showing the
 * values it was built with until its builder is called again and the new inventory is opened. The
 * numeric editors share one layout: decrease buttons in slots 10 to 12, the current value in 13,
 * increase buttons in 14 to 16 and a back arrow in 31.
 */
package com.telvelia.uhc.utils;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.other.UHCItem;
import com.telvelia.uhc.other.UHCPreset;
import com.telvelia.uhc.other.UHCScenario;
import com.telvelia.uhc.other.UHCTeam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only static builders and no fields, so each call creates its own Inventory through
 * Bukkit.createInventory and two calls never share an Inventory object.
 */
public class Inventories {

    /**
     * Assembles the 36-slot root menu: one summary item per setting in slots 10 to 16, the presets
     * entry in slot 30 and the start or cancel control in slot 32. Each summary item repeats
     * current values in its lore, so this menu alone shows most of the configuration. Several
     * sub-menus below reuse the same material for their setting, for example the bow for PVP and
     * the skull for slots.
     */
    public static Inventory configMainInventory() {
        // Any Language value other than FRENCH takes the English branch, and the same test decides
        // the branch in every builder of this class.
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            // The title "Configuration" is the same in both branches, so this menu's title does
            // not depend on the language.
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Configuration");
            // The scenario lore is collected in a list first because its length depends on how
            // many scenarios the current preset holds, which a fixed Arrays.asList literal cannot
            // express; with no active scenarios the lore ends after the count line.
            List<String> scenariosDescription = new ArrayList<>();
            scenariosDescription.add("§fModifier les scénarios");
            scenariosDescription.add("");
            // The number on this line comes from GetScenariosCount, while the lines added below
            // come from iterating currentPreset.scenarios. With two scenarios the lore is the
            // action line, a blank line, the count line with 2, then one "- name" line per
            // scenario.
            scenariosDescription.add("§fScénario(s) actif(s): §e" + Main.getInstance().configManager.GetScenariosCount());
            for (UHCScenario scenario : Main.getInstance().configManager.currentPreset.scenarios)
                scenariosDescription.add("§f- §e" + scenario.GetDisplayName());
            // The team size is passed twice: as the numeric argument of itemBuilder and inside the
            // lore text. A team size of 4 gives the banner the value 4 and the line "Taille
            // actuelle: 4".
            inv.setItem(10, ItemUtils.itemBuilder(Material.BANNER, "§6Taille des équipes", Main.getInstance().configManager.GetTeamSize(), Arrays.asList(
                    "§fModifier la taille des équipes",
                    "",
                    "§fTaille actuelle: §e" + Main.getInstance().configManager.GetTeamSize()
            )));
            // Each border size is printed as a symmetric range by putting a minus sign before the
            // same number, so a default size of 1000 appears as "-1000 / 1000". The two durations
            // go through PlayerUtils.getStringTime rather than being shown as raw numbers.
            inv.setItem(11, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Bordure", Arrays.asList(
                    "§fModifier les paramètres de la bordure",
                    "",
                    "§fTaille par défaut: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize(),
                    "§fTaille après réduction: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize(),
                    "§fTemps avant la réduction: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime()),
                    "§fTemps de réduction: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));
            // Invulnerability and PVP times are both formatted through getStringTime, so their
            // lore holds only the formatted form, not the stored number, and neither item gets a
            // numeric argument.
            inv.setItem(12, ItemUtils.itemBuilder(Material.GOLD_CHESTPLATE, "§6Invulnérabilité", Arrays.asList(
                    "§fModifier le temps d'invulnérabilité",
                    "",
                    "§fTemps actuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime())
            )));
            inv.setItem(13, ItemUtils.itemBuilder(Material.BOW, "§6PVP", Arrays.asList(
                    "§fModifier le temps avant l'activation du PVP",
                    "",
                    "§fTemps actuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime())
            )));
            // Like the banner, the skull gets the current slot count as its numeric argument as
            // well as in its lore.
            inv.setItem(14, ItemUtils.itemBuilder(Material.SKULL_ITEM, "§6Slots", Main.getInstance().configManager.GetCurrentSlots(), Arrays.asList(
                    "§fModifier le nombre de slots",
                    "",
                    "§fNombre de slots actuels: §e" + Main.getInstance().configManager.GetCurrentSlots()
            )));
            // Slot 15 takes the list built at the top of this branch, so its lore grows by one
            // line for each scenario in the preset.
            inv.setItem(15, ItemUtils.itemBuilder(Material.BOOK, "§6Scénarios", scenariosDescription));
            // Slot 16 lists no current values; the settings behind it are shown in the 45-slot
            // other settings menu built further down.
            inv.setItem(16, ItemUtils.itemBuilder(Material.DIODE, "§6Autres paramètres", Arrays.asList(
                    "§fAccéder aux autres paramètres"
            )));

            // The presets entry sits in the bottom row, left of the start control in slot 32, and
            // slot 31 stays empty in this menu although the sub-menus use 31 for their back arrow.
            inv.setItem(30, ItemUtils.itemBuilder(Material.PAPER, "§6Préconfigurations", Arrays.asList(
                    "§fCharger ou sauvegarder une préconfiguration"
            )));

            // The start control is chosen from Main's isLaunching flag at build time. While a
            // launch is in progress it becomes a cancel item that also carries launchingCooldown
            // and the flag true; otherwise it is a plain start item with no lore. A menu built
            // before a launch starts keeps the start item until it is rebuilt.
            if(Main.getInstance().isLaunching)
                inv.setItem(32, ItemUtils.itemBuilder(Material.EMERALD, "§6Annuler le lancement", Main.getInstance().launchingCooldown, true));
            else
                inv.setItem(32, ItemUtils.itemBuilder(Material.EMERALD, "§6Lancer la partie"));
            return inv;
        } else {
            // English copy of the same layout: same slot numbers, materials, numeric arguments and
            // data sources; only the text differs.
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Configuration");
            List<String> scenariosDescription = new ArrayList<>();
            scenariosDescription.add("§fChange scenarios");
            scenariosDescription.add("");
            scenariosDescription.add("§fActive scenario(s): §e" + Main.getInstance().configManager.GetScenariosCount());
            for (UHCScenario scenario : Main.getInstance().configManager.currentPreset.scenarios)
                scenariosDescription.add("§f- §e" + scenario.GetDisplayName());
            inv.setItem(10, ItemUtils.itemBuilder(Material.BANNER, "§6Teams size", Main.getInstance().configManager.GetTeamSize(), Arrays.asList(
                    "§fChange teams size",
                    "",
                    "§fActual size: §e" + Main.getInstance().configManager.GetTeamSize()
            )));
            inv.setItem(11, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Border", Arrays.asList(
                    "§fEdit border settings",
                    "",
                    "§fDefault size: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize(),
                    "§fSize after reduction: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize(),
                    "§fTime before shrinking: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime()),
                    "§fShrinking time: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));
            inv.setItem(12, ItemUtils.itemBuilder(Material.GOLD_CHESTPLATE, "§6Invulnerability", Arrays.asList(
                    "§fChange invulnerability time",
                    "",
                    "§fActual time: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime())
            )));
            inv.setItem(13, ItemUtils.itemBuilder(Material.BOW, "§6PVP", Arrays.asList(
                    "§fChange the time before activating PVP",
                    "",
                    "§fActual time: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime())
            )));
            inv.setItem(14, ItemUtils.itemBuilder(Material.SKULL_ITEM, "§6Slots", Main.getInstance().configManager.GetCurrentSlots(), Arrays.asList(
                    "§fChange the number of slots",
                    "",
                    "§fActual slots: §e" + Main.getInstance().configManager.GetCurrentSlots()
            )));
            inv.setItem(15, ItemUtils.itemBuilder(Material.BOOK, "§6Scenarios", scenariosDescription));
            inv.setItem(16, ItemUtils.itemBuilder(Material.DIODE, "§6Other settings", Arrays.asList(
                    "§fAccess other settings"
            )));

            inv.setItem(30, ItemUtils.itemBuilder(Material.PAPER, "§6Presets", Arrays.asList(
                    "§fLoad or save a preset"
            )));

            if(Main.getInstance().isLaunching)
                inv.setItem(32, ItemUtils.itemBuilder(Material.EMERALD, "§6Cancel start", Main.getInstance().launchingCooldown, true));
            else
                inv.setItem(32, ItemUtils.itemBuilder(Material.EMERALD, "§6Start the game"));
            return inv;
        }
    }

    /**
     * Team size editor with a single one-step button on each side of the banner, in slots 11 and
     * 15, so slots 10, 12, 14 and 16 stay empty. The banner in slot 13 carries the current size
     * both as its numeric argument and in its only lore line.
     */
    public static Inventory configTeamsSize() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Taille des équipes");

            // Both step buttons pass 1 as their count argument, the same number as in their label.
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.BANNER, "§6Taille des équipes", Main.getInstance().configManager.GetTeamSize(), Arrays.asList(
                    "§fTaille actuelle: §e" + Main.getInstance().configManager.GetTeamSize()
            )));

            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));

            // The back arrow sits at 31, the middle of the bottom row of a 36-slot inventory, the
            // same position used by every numeric editor in this class.
            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Teams size");

            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.BANNER, "§6Teams size", Main.getInstance().configManager.GetTeamSize(), Arrays.asList(
                    "§fActual size: §e" + Main.getInstance().configManager.GetTeamSize()
            )));

            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Border overview with four entries in slots 10 to 13, one per border value, each showing only
     * its current value. The materials match the centre items of the four border editors below:
     * stained glass for the default size, plain glass for the reduced size, a watch for the delay
     * and an eye of ender for the shrink duration.
     */
    public static Inventory configBorderSettings() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Bordure");
            // Same "-N / N" range as the root menu, built from GetDefaultBorderSize; no numeric
            // argument is passed, so the size appears only in the lore.
            inv.setItem(10, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Taille par défaut", Arrays.asList(
                    "§fTaille actuelle: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize()
            )));
            // Plain glass tells the reduced size apart from the default size's stained glass, and
            // its lore uses the same symmetric range format.
            inv.setItem(11, ItemUtils.itemBuilder(Material.GLASS, "§6Taille après réduction", Arrays.asList(
                    "§fTaille actuelle: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize()
            )));
            // The two duration entries show only formatted times, so the raw numbers appear
            // nowhere in this menu.
            inv.setItem(12, ItemUtils.itemBuilder(Material.WATCH, "§6Temps avant la réduction", Arrays.asList(
                    "§fActuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime())
            )));
            inv.setItem(13, ItemUtils.itemBuilder(Material.EYE_OF_ENDER, "§6Temps de réduction", Arrays.asList(
                    "§fActuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));
            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Border");
            inv.setItem(10, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Default size", Arrays.asList(
                    "§fActual size: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize()
            )));
            inv.setItem(11, ItemUtils.itemBuilder(Material.GLASS, "§6Size after reduction", Arrays.asList(
                    "§fActual size: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize()
            )));
            inv.setItem(12, ItemUtils.itemBuilder(Material.WATCH, "§6Time before shrinking", Arrays.asList(
                    "§fActual: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime())
            )));
            inv.setItem(13, ItemUtils.itemBuilder(Material.EYE_OF_ENDER, "§6Shrinking time", Arrays.asList(
                    "§fActual: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));
            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Editor for the default border size, with three decrease buttons, the current value and three
     * increase buttons in the second row.
     */
    public static Inventory configBorderSettingsDefault() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Bordure > Taille défaut");

            // For the largest buttons the count argument given to stainedGlassBuilder differs from
            // the step in the label: the -100 and +100 buttons pass 64, the ±10 buttons pass 10
            // and the ±1 buttons pass 1. The step each button stands for is stated here only by
            // its label and slot.
            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            // Unlike the banner and skull items, this centre item gets no numeric argument, so the
            // size is visible only in the lore.
            inv.setItem(13, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Taille par défaut", Arrays.asList(
                    "§fTaille actuelle: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize()
            )));

            // The increase side mirrors the decrease side in reverse order, so the smallest steps
            // sit next to the centre item in slots 12 and 14 and the largest at the edges in 10
            // and 16.
            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            // The English title differs from the French one, so this menu is named differently
            // depending on the language.
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Border > Default size");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.STAINED_GLASS, "§6Default size", Arrays.asList(
                    "§fActual size: §e-" + Main.getInstance().configManager.GetDefaultBorderSize() + " / " + Main.getInstance().configManager.GetDefaultBorderSize()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Editor for the border size after reduction, with the same buttons and counts as the default
     * size editor and the plain glass item from the border overview in the centre.
     */
    public static Inventory configBorderSettingsSmall() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Bordure > Taille réduction");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            // The centre item shows GetSmallBorderSize in the same "-N / N" form, so a reduced
            // size of 100 reads "-100 / 100".
            inv.setItem(13, ItemUtils.itemBuilder(Material.GLASS, "§6Taille après réduction", Arrays.asList(
                    "§fTaille actuelle: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Border > Size skrinking");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.GLASS, "§6Size after shrinking", Arrays.asList(
                    "§fActual size: §e-" + Main.getInstance().configManager.GetSmallBorderSize() + " / " + Main.getInstance().configManager.GetSmallBorderSize()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Editor for the delay before the border starts shrinking, using time steps instead of plain
     * numbers: 10 minutes, 1 minute and 10 seconds on each side, ordered from largest at the
     * outside to smallest next to the watch.
     */
    public static Inventory configBorderSettingsTime() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Bordure > Temps avant réduction");

            // Here the count argument follows the number in the label and ignores its unit, so
            // -10min and -10s both pass 10 and -1min passes 1.
            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            // The watch shows only the delay formatted by PlayerUtils.getStringTime, with no
            // numeric argument.
            inv.setItem(13, ItemUtils.itemBuilder(Material.WATCH, "§6Temps avant la réduction", Arrays.asList(
                    "§fActuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime())
            )));

            // The increase side reverses the order, with 10s next to the watch and 10min at the
            // edge, using the same counts as the matching decrease buttons.
            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Border > Time shrinking");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.WATCH, "§6Time before shrinking", Arrays.asList(
                    "§fActual: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Editor for how long the shrink itself lasts; its buttons, counts and order match the delay
     * editor above, and only the centre item and the titles change.
     */
    public static Inventory configBorderSettingsShrinkingTime() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Bordure > Temps réduction");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            // The eye of ender shows GetBorderShrinkTime formatted by getStringTime, the same
            // value shown in the root menu's border lore.
            inv.setItem(13, ItemUtils.itemBuilder(Material.EYE_OF_ENDER, "§6Temps de réduction", Arrays.asList(
                    "§fActuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Border > Shrinking time");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.EYE_OF_ENDER, "§6Shrinking time", Arrays.asList(
                    "§fActual: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetBorderShrinkTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * The invulnerability editor uses finer steps than the other time editors, 1 minute, 10
     * seconds and 1 second per side, in the same order with the largest at the outside and the
     * smallest inside.
     */
    public static Inventory configInvulnerabilityTime() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Invulnérabilité");

            // The count mirrors the label's number, so the -1min and -1s buttons both pass 1 and
            // only their text tells them apart.
            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1s", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.GOLD_CHESTPLATE, "§6Invulnérabilité", Arrays.asList(
                    "§fTemps actuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime())
            )));

            // Each step has a matching button at the same distance from the centre: 1s at 12 and
            // 14, 10s at 11 and 15, 1min at 10 and 16.
            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1s", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Invulnerability");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1s", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.GOLD_CHESTPLATE, "§6Invulnerability", Arrays.asList(
                    "§fActual time: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetInvulnerabilityTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1s", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * PVP delay editor with the same 10min, 1min and 10s steps and counts as the two border time
     * editors.
     */
    public static Inventory configPVPTime() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "PVP");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            // Only the formatted PVP delay is shown; the bow gets no numeric argument here, as in
            // the root menu.
            inv.setItem(13, ItemUtils.itemBuilder(Material.BOW, "§6PVP", Arrays.asList(
                    "§fTemps actuel: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            // The title is the same as in the French branch, so this menu's title does not depend
            // on the language.
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "PVP");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10min", 10, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-1min", 1, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-10s", 10, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.BOW, "§6PVP", Arrays.asList(
                    "§fActual time: §e" + PlayerUtils.getStringTime(Main.getInstance().configManager.GetPVPTime())
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+10s", 10, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+1min", 1, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10min", 10, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Slot count editor with the same ±1, ±10 and ±100 buttons and counts as the border size
     * editors; the title "Slots" is used in both languages.
     */
    public static Inventory configSlots() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Slots");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            // The skull carries the current slot count as its numeric argument, as in the root
            // menu, so both menus show it the same way.
            inv.setItem(13, ItemUtils.itemBuilder(Material.SKULL_ITEM, "§6Slots", Main.getInstance().configManager.GetCurrentSlots(), Arrays.asList(
                    "§fNombre de slots actuels: §e" + Main.getInstance().configManager.GetCurrentSlots()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Slots");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-100", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-10", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.SKULL_ITEM, "§6Slots", Main.getInstance().configManager.GetCurrentSlots(), Arrays.asList(
                    "§fActual slots: §e" + Main.getInstance().configManager.GetCurrentSlots()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+10", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+100", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Scenario picker in a 54-slot inventory: 28 scenario items fill the inner seven columns of
     * rows two to five (slots 10 to 16, 19 to 25, 28 to 34 and 37 to 43). The outer columns and
     * the top row stay empty, and the back arrow sits in the bottom row.
     */
    public static Inventory configScenariosInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Scénarios");
            // Each entry is built by ItemUtils.scenarioItem from a fixed identifier string. Both
            // branches pass the same identifiers to the same slots, so the grid order does not
            // depend on the language and nothing in this method translates the entries.
            inv.setItem(10, ItemUtils.scenarioItem("barebones"));
            inv.setItem(11, ItemUtils.scenarioItem("bat"));
            inv.setItem(12, ItemUtils.scenarioItem("bestpve"));
            inv.setItem(13, ItemUtils.scenarioItem("blood_diamonds"));
            inv.setItem(14, ItemUtils.scenarioItem("blood_golds"));
            inv.setItem(15, ItemUtils.scenarioItem("bow_switch"));
            inv.setItem(16, ItemUtils.scenarioItem("bowless"));

            inv.setItem(19, ItemUtils.scenarioItem("cutclean"));
            inv.setItem(20, ItemUtils.scenarioItem("cat_eyes"));
            inv.setItem(21, ItemUtils.scenarioItem("diamondless"));
            inv.setItem(22, ItemUtils.scenarioItem("eggs"));
            inv.setItem(23, ItemUtils.scenarioItem("enchantless"));
            inv.setItem(24, ItemUtils.scenarioItem("fast_smelting"));
            inv.setItem(25, ItemUtils.scenarioItem("fireless"));

            // Each of the four rows holds seven items, so the inner grid has no free slot left;
            // another scenario would need a slot outside these rows or a larger layout.
            inv.setItem(28, ItemUtils.scenarioItem("goldless"));
            inv.setItem(29, ItemUtils.scenarioItem("gonefishin"));
            inv.setItem(30, ItemUtils.scenarioItem("grave_robbers"));
            inv.setItem(31, ItemUtils.scenarioItem("hastey_boys"));
            inv.setItem(32, ItemUtils.scenarioItem("infinite_enchanter"));
            inv.setItem(33, ItemUtils.scenarioItem("master_levels"));
            inv.setItem(34, ItemUtils.scenarioItem("no_cleanup"));

            inv.setItem(37, ItemUtils.scenarioItem("no_fall"));
            inv.setItem(38, ItemUtils.scenarioItem("no_hunger"));
            inv.setItem(39, ItemUtils.scenarioItem("paranoia"));
            inv.setItem(40, ItemUtils.scenarioItem("rodless"));
            inv.setItem(41, ItemUtils.scenarioItem("skyhigh"));
            inv.setItem(42, ItemUtils.scenarioItem("timber"));
            inv.setItem(43, ItemUtils.scenarioItem("time_bomb"));

            // The back arrow goes in slot 49, the centre of the bottom row, where the 36-slot
            // menus use 31.
            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Scenarios");
            inv.setItem(10, ItemUtils.scenarioItem("barebones"));
            inv.setItem(11, ItemUtils.scenarioItem("bat"));
            inv.setItem(12, ItemUtils.scenarioItem("bestpve"));
            inv.setItem(13, ItemUtils.scenarioItem("blood_diamonds"));
            inv.setItem(14, ItemUtils.scenarioItem("blood_golds"));
            inv.setItem(15, ItemUtils.scenarioItem("bow_switch"));
            inv.setItem(16, ItemUtils.scenarioItem("bowless"));

            inv.setItem(19, ItemUtils.scenarioItem("cutclean"));
            inv.setItem(20, ItemUtils.scenarioItem("cat_eyes"));
            inv.setItem(21, ItemUtils.scenarioItem("diamondless"));
            inv.setItem(22, ItemUtils.scenarioItem("eggs"));
            inv.setItem(23, ItemUtils.scenarioItem("enchantless"));
            inv.setItem(24, ItemUtils.scenarioItem("fast_smelting"));
            inv.setItem(25, ItemUtils.scenarioItem("fireless"));

            inv.setItem(28, ItemUtils.scenarioItem("goldless"));
            inv.setItem(29, ItemUtils.scenarioItem("gonefishin"));
            inv.setItem(30, ItemUtils.scenarioItem("grave_robbers"));
            inv.setItem(31, ItemUtils.scenarioItem("hastey_boys"));
            inv.setItem(32, ItemUtils.scenarioItem("infinite_enchanter"));
            inv.setItem(33, ItemUtils.scenarioItem("master_levels"));
            inv.setItem(34, ItemUtils.scenarioItem("no_cleanup"));

            inv.setItem(37, ItemUtils.scenarioItem("no_fall"));
            inv.setItem(38, ItemUtils.scenarioItem("no_hunger"));
            inv.setItem(39, ItemUtils.scenarioItem("paranoia"));
            inv.setItem(40, ItemUtils.scenarioItem("rodless"));
            inv.setItem(41, ItemUtils.scenarioItem("skyhigh"));
            inv.setItem(42, ItemUtils.scenarioItem("timber"));
            inv.setItem(43, ItemUtils.scenarioItem("time_bomb"));

            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Other settings menu in 45 slots, with six entries in slots 10 to 15. The first two describe
     * separate left and right click actions in their lore, the absorption entry shows an on or off
     * value, and the three resource entries show numbers.
     */
    public static Inventory configOtherSettingsInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 5 * 9, "Autres paramètres");

            // The click instructions are lore text only; this builder attaches no behaviour to the
            // item.
            inv.setItem(10, ItemUtils.itemBuilder(Material.CHEST, "§6Equipement de départ", Arrays.asList(
                    "§fPersonnaliser l'équipement de départ",
                    "",
                    "§fClic Gauche: §eModifier",
                    "§fClic Droit: §eVoir"
            )));
            // The kill drops entry uses the same left and right click hints as the starting
            // equipment entry before it.
            inv.setItem(11, ItemUtils.itemBuilder(Material.GOLD_SWORD, "§6Drops au kill", Arrays.asList(
                    "§fPersonnaliser des drops au kill d'un joueur",
                    "",
                    "§fClic Gauche: §eModifier",
                    "§fClic Droit: §eVoir"
            )));
            // PlayerUtils.booleanConverter turns the absorption flag into display text, so no
            // colour code is added here, unlike the §e values on the other lines.
            inv.setItem(12, ItemUtils.itemBuilder(Material.GOLDEN_APPLE, "§6Absorption", Arrays.asList(
                    "§fActiver ou désactiver l'effet d'absorption",
                    "",
                    "§fActuel: " + PlayerUtils.booleanConverter(Main.getInstance().configManager.GetAbsorptionEnabled())
            )));
            // The apple rate is both the numeric argument and the lore value, followed by a
            // literal percent sign, so a rate of 5 reads "5%".
            inv.setItem(13, ItemUtils.itemBuilder(Material.APPLE, "§6Drop des pommes", Main.getInstance().configManager.GetAppleDropRate(), Arrays.asList(
                    "§fModifier le taux de drop des pommes",
                    "",
                    "§fActuel: §e" + Main.getInstance().configManager.GetAppleDropRate() + "%"
            )));

            // The diamond entry passes a trailing boolean from DiamondLimitEnabled to itemBuilder.
            // Its lore shows GetDiamondLimitLabel rather than the bare number, while the numeric
            // argument still uses GetDiamondLimit.
            inv.setItem(14, ItemUtils.itemBuilder(Material.DIAMOND, "§6Limite de diamants", Main.getInstance().configManager.GetDiamondLimit(), Arrays.asList(
                    "§fActiver, désactiver ou modifier la limite de diamants",
                    "",
                    "§fActuel: §a" + Main.getInstance().configManager.GetDiamondLimitLabel(),
                    "",
                    "§fClic Gauche: §eActiver/désactiver",
                    "§fClic Droit: §eModifier"
            ), Main.getInstance().configManager.DiamondLimitEnabled()));
            // Gold follows the same pattern as diamonds, using GetGoldLimit, GetGoldLimitLabel and
            // GoldLimitEnabled.
            inv.setItem(15, ItemUtils.itemBuilder(Material.GOLD_INGOT, "§6Limite d'or", Main.getInstance().configManager.GetGoldLimit(), Arrays.asList(
                    "§fActiver, désactiver ou modifier la limite d'or",
                    "",
                    "§fActuel: §a" + Main.getInstance().configManager.GetGoldLimitLabel(),
                    "",
                    "§fClic Gauche: §eActiver/désactiver",
                    "§fClic Droit: §eModifier"
            ), Main.getInstance().configManager.GoldLimitEnabled()));

            // The back arrow sits at 40, the centre of the last row of this 45-slot inventory.
            inv.setItem(40, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 5 * 9, "Other settings");

            inv.setItem(10, ItemUtils.itemBuilder(Material.CHEST, "§6Starting equipment", Arrays.asList(
                    "§fCustom the starting equipment",
                    "",
                    "§fLeft Click: §eEdit",
                    "§fRight Click: §eSee"
            )));
            inv.setItem(11, ItemUtils.itemBuilder(Material.GOLD_SWORD, "§6Drops on kill", Arrays.asList(
                    "§fCustomize drops on player kill",
                    "",
                    "§fLeft Click: §eEdit",
                    "§fRight Click: §eSee"
            )));
            inv.setItem(12, ItemUtils.itemBuilder(Material.GOLDEN_APPLE, "§6Absorption", Arrays.asList(
                    "§fEnable or disable the absorption effect",
                    "",
                    "§fActual: " + PlayerUtils.booleanConverter(Main.getInstance().configManager.GetAbsorptionEnabled())
            )));
            inv.setItem(13, ItemUtils.itemBuilder(Material.APPLE, "§6Apple drop rate", Main.getInstance().configManager.GetAppleDropRate(), Arrays.asList(
                    "§fChange apple drop rate",
                    "",
                    "§fActual: §e" + Main.getInstance().configManager.GetAppleDropRate() + "%"
            )));
            // Uses the same slot, click wording and enabled flag as the French branch.
            inv.setItem(14, ItemUtils.itemBuilder(Material.DIAMOND, "§6Diamond limit", Main.getInstance().configManager.GetDiamondLimit(), Arrays.asList(
                    "§fEnable, disable or edit the diamond limit",
                    "",
                    "§fActual: §a" + Main.getInstance().configManager.GetDiamondLimitLabel(),
                    "",
                    "§fLeft Click: §eEnable/disable",
                    "§fRight Click: §eEdit"
            ), Main.getInstance().configManager.DiamondLimitEnabled()));
            inv.setItem(15, ItemUtils.itemBuilder(Material.GOLD_INGOT, "§6Gold limit", Main.getInstance().configManager.GetGoldLimit(), Arrays.asList(
                    "§fEnable, disable or edit the gold limit",
                    "",
                    "§fActual: §a" + Main.getInstance().configManager.GetGoldLimitLabel(),
                    "",
                    "§fLeft Click: §eEnable/disable",
                    "§fRight Click: §eEdit"
            ), Main.getInstance().configManager.GoldLimitEnabled()));

            inv.setItem(40, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Shows the current preset's starting equipment in a 54-slot inventory, with one stack per
     * stored UHCItem and a back arrow at 49.
     */
    public static Inventory configStartingEquipmentInventory() {
        // This first inventory is replaced in both branches below, so the titles that reach the
        // player are the ones set inside the if and else.
        Inventory inv = Bukkit.createInventory(null, 6 * 9, "Starting equipment");

        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            inv = Bukkit.createInventory(null, 6 * 9, "Equipement de départ");
            // In French only the title and the arrow's text change; the arrow is placed at 49 in
            // both languages.
            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
        } else {
            inv = Bukkit.createInventory(null, 6 * 9, "Starting equipment");
            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
        }

        // Each stored UHCItem is placed as a new ItemStack built from its it field. Stored slot
        // values 100 to 103 go to the first four cells of the top row, and any other value moves
        // down one row by adding 9: slot 101 lands at index 1, slot 0 at index 9 and slot 5 at
        // index 14.
        for(UHCItem it : Main.getInstance().configManager.currentPreset.startingEquipment) {
            // Because this loop runs after the back arrow is placed, a stored slot of 40 maps to
            // index 49 and takes the arrow's cell; only stored values from 0 to 44 map inside the
            // 54 cells.
            if(it.slot == 100)
                inv.setItem(0, new ItemStack(it.it));
            else if(it.slot == 101)
                inv.setItem(1, new ItemStack(it.it));
            else if(it.slot == 102)
                inv.setItem(2, new ItemStack(it.it));
            else if(it.slot == 103)
                inv.setItem(3, new ItemStack(it.it));
            else
                inv.setItem(it.slot + 9, new ItemStack(it.it));
        }
        return inv;
    }

    /**
     * Same structure as the starting equipment view, reading currentPreset.deathDrops instead.
     */
    public static Inventory configDeathDropsInventory() {
        Inventory inv = Bukkit.createInventory(null, 6 * 9, "Drops au kill");
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            // The French title here equals the initial title set above, while the English branch
            // replaces it with "Kill drops".
            inv = Bukkit.createInventory(null, 6 * 9, "Drops au kill");
            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
        } else {
            inv = Bukkit.createInventory(null, 6 * 9, "Kill drops");
            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
        }
        // Uses the same slot mapping as the starting equipment view, so the two views line up:
        // stored 100 to 103 go to indices 0 to 3, and other values go to slot + 9.
        for(UHCItem it : Main.getInstance().configManager.currentPreset.deathDrops) {
            if(it.slot == 100)
                inv.setItem(0, new ItemStack(it.it));
            else if(it.slot == 101)
                inv.setItem(1, new ItemStack(it.it));
            else if(it.slot == 102)
                inv.setItem(2, new ItemStack(it.it));
            else if(it.slot == 103)
                inv.setItem(3, new ItemStack(it.it));
            else
                inv.setItem(it.slot + 9, new ItemStack(it.it));
        }
        return inv;
    }

    /**
     * Apple drop rate editor with steps of 1, 5 and 10 on each side of the apple.
     */
    public static Inventory configAppleDropInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Taux de drop des pommes");

            // The counts differ from the labels: the ±10 buttons pass 64 and the ±5 buttons pass
            // 10, and only the ±1 buttons pass the same number as their label.
            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            // The apple gets the rate as its numeric argument, and its lore adds a percent sign,
            // as in the other settings menu.
            inv.setItem(13, ItemUtils.itemBuilder(Material.APPLE, "§6Drop des pommes", Main.getInstance().configManager.GetAppleDropRate(), Arrays.asList(
                    "§fActuel: §e" + Main.getInstance().configManager.GetAppleDropRate() + "%"
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Apple drop rate");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.APPLE, "§6Apple drop rate", Main.getInstance().configManager.GetAppleDropRate(), Arrays.asList(
                    "§fActual: §e" + Main.getInstance().configManager.GetAppleDropRate() + "%"
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Diamond limit editor that reuses the apple editor's steps and counts. The centre diamond
     * shows the text from GetDiamondLimitLabel while taking GetDiamondLimit as its numeric
     * argument.
     */
    public static Inventory configDiamondLimitInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Limite de diamants");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.DIAMOND, "§6Limite de diamants", Main.getInstance().configManager.GetDiamondLimit(), Arrays.asList(
                    "§fActuel: §a" + Main.getInstance().configManager.GetDiamondLimitLabel()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Diamond limit");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.DIAMOND, "§6Diamond limit", Main.getInstance().configManager.GetDiamondLimit(), Arrays.asList(
                    "§fActual: §a" + Main.getInstance().configManager.GetDiamondLimitLabel()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Gold limit editor with the same buttons and counts. Its lore prints GetGoldLimit directly,
     * whereas the diamond editor and the gold entry in the other settings menu show the label.
     */
    public static Inventory configGoldLimitInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Limite d'or");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.GOLD_INGOT, "§6Limite d'or", Main.getInstance().configManager.GetGoldLimit(), Arrays.asList(
                    "§fActuel: §a" + Main.getInstance().configManager.GetGoldLimit()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Gold limit");

            inv.setItem(10, ItemUtils.stainedGlassBuilder("§c-10", 64, DyeColor.RED));
            inv.setItem(11, ItemUtils.stainedGlassBuilder("§c-5", 10, DyeColor.RED));
            inv.setItem(12, ItemUtils.stainedGlassBuilder("§c-1", 1, DyeColor.RED));

            inv.setItem(13, ItemUtils.itemBuilder(Material.GOLD_INGOT, "§6Gold limit", Main.getInstance().configManager.GetGoldLimit(), Arrays.asList(
                    "§fActual: §a" + Main.getInstance().configManager.GetGoldLimit()
            )));

            inv.setItem(14, ItemUtils.stainedGlassBuilder("§a+1", 1, DyeColor.LIME));
            inv.setItem(15, ItemUtils.stainedGlassBuilder("§a+5", 10, DyeColor.LIME));
            inv.setItem(16, ItemUtils.stainedGlassBuilder("§a+10", 64, DyeColor.LIME));

            inv.setItem(31, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            return inv;
        }
    }

    /**
     * Presets browser with one paper item per entry of configManager.presets, placed from slot 0
     * in list order, then the back arrow at 49 and the save anvil at 53. Each item's lore sums up
     * the preset's name, team size and scenarios, followed by left and right click hints.
     */
    public static Inventory configPresetsInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Préconfigurations");
            // i counts the presets already placed, so they fill consecutive slots. The back and
            // save items are set after the loop, so with 50 or more presets the entry at index 49
            // is replaced by the arrow, and the one at 53 by the save item.
            int i = 0;
            for(UHCPreset uhcPreset : Main.getInstance().configManager.presets) {
                // A new lore list per preset keeps one preset's scenario lines from carrying into
                // the next item.
                List<String> desc = new ArrayList<>();
                desc.add("§fSauvegarder ou supprimer cette");
                desc.add("§fpréconfiguration");

                desc.add("");
                // Name and team size are read from the preset object itself, not from the values
                // currently active in configManager.
                desc.add("§fNom: §6" + uhcPreset.displayName);
                desc.add("§fTaille des équipes: §e" + uhcPreset.teamSize);
                // The count is the preset's own scenarios.size() and the lines below iterate that
                // same list, so the number always matches the lines listed.
                desc.add("§fScénario(s) actif(s): §e" + uhcPreset.scenarios.size());
                for (UHCScenario scenario : uhcPreset.scenarios)
                    desc.add("§f- §e" + scenario.GetDisplayName());

                desc.add("");
                desc.add("§fClic Gauche: §eCharger");
                desc.add("§fClic Droit: §eSupprimer");

                // The item name uses the preset's presetId, not the loop index, so
                // "Préconfiguration n°3" sits in slot 0 when that preset is first in the list.
                inv.setItem(i, ItemUtils.itemBuilder(Material.PAPER, "§6Préconfiguration n°" + uhcPreset.presetId, desc));
                i++;
            }

            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Retour", Arrays.asList(
                    "§fRevenir au menu précédent"
            )));

            // The save anvil takes slot 53, the bottom-right corner, next to the back arrow's row.
            inv.setItem(53, ItemUtils.itemBuilder(Material.ANVIL, "§6Sauvegarder", Arrays.asList(
                    "§fSauvegarder la préconfiguration actuelle"
            )));
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Presets");
            int i = 0;
            for(UHCPreset uhcPreset : Main.getInstance().configManager.presets) {
                List<String> desc = new ArrayList<>();
                // The English description fits on one line, so for the same preset the English
                // lore is one line shorter than the French lore.
                desc.add("§fSave or delete this preset");

                desc.add("");
                desc.add("§fName: §6" + uhcPreset.displayName);
                desc.add("§fTeams size: §e" + uhcPreset.teamSize);
                desc.add("§fActive scenario(s): §e" + uhcPreset.scenarios.size());
                for (UHCScenario scenario : uhcPreset.scenarios)
                    desc.add("§f- §e" + scenario.GetDisplayName());

                desc.add("");
                desc.add("§fLeft Click: §eLoad");
                desc.add("§fRight Click: §eDelete");

                inv.setItem(i, ItemUtils.itemBuilder(Material.PAPER, "§6Preset n°" + uhcPreset.presetId, desc));
                i++;
            }

            inv.setItem(49, ItemUtils.itemBuilder(Material.ARROW, "§6Back", Arrays.asList(
                    "§fReturn to previous menu"
            )));
            inv.setItem(53, ItemUtils.itemBuilder(Material.ANVIL, "§6Save", Arrays.asList(
                    "§fSave the actual preset"
            )));
            return inv;
        }
    }

    /**
     * Confirmation screen for deleting one preset: the preset's number in slot 13 and two wool
     * buttons on either side of row three. Only presetId is read from the argument, so a null
     * preset throws a NullPointerException when the name is built.
     */
    public static Inventory configDeletePresetInventory(UHCPreset uhcPreset) {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Supprimer préconfiguration");

            inv.setItem(13, ItemUtils.itemBuilder(Material.PAPER, "§6Préconfiguration n°" + uhcPreset.presetId));
            // The confirm wool is lime and the back wool red, each passed a count of 1, at slots
            // 19 and 25.
            inv.setItem(19, ItemUtils.woolBuilder("§aSupprimer", 1, DyeColor.LIME));
            inv.setItem(25, ItemUtils.woolBuilder("§cRetour", 1, DyeColor.RED));

            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 4 * 9, "Delete preset");

            inv.setItem(13, ItemUtils.itemBuilder(Material.PAPER, "§6Preset n°" + uhcPreset.presetId));
            inv.setItem(19, ItemUtils.woolBuilder("§aDelete", 1, DyeColor.LIME));
            inv.setItem(25, ItemUtils.woolBuilder("§cBack", 1, DyeColor.RED));

            return inv;
        }
    }

    /**
     * Overload with no preset: returns an empty 36-slot inventory with the same title as the
     * confirmation screen above, so a menu with that title may be either filled or empty.
     */
    public static Inventory configDeletePresetInventory() {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            return Bukkit.createInventory(null, 4 * 9, "Supprimer préconfiguration");
        }
        else {
            return Bukkit.createInventory(null, 4 * 9, "Delete preset");
        }
    }

    /**
     * Team picker: one wool item per team in playersManager.uhcTeams, at the team's list index,
     * with lore listing members up to the configured team size and a status line for the viewer's
     * own team or a full team.
     */
    public static Inventory teamSelectionInventory(Player player) {
        if(Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Sélection de l'équipe");
            // Teams are placed at their list index, so the 54-slot inventory has cells for indices
            // 0 to 53.
            for(int i = 0; i < Main.getInstance().playersManager.uhcTeams.size(); i++) {
                UHCTeam uhcTeam = Main.getInstance().playersManager.uhcTeams.get(i);
                // A new lore list per team keeps member lines and status lines from leaking into
                // the next team's item.
                List<String> desc = new ArrayList<>();

                // The lore has exactly GetTeamSize lines before any status line: filled positions
                // show the member's name from Bukkit.getOfflinePlayer, and empty ones show a grey
                // dash. With a team size of 3 and two members it reads two names, then one "§7- ";
                // members past the configured size are not listed.
                for (int d = 0; d < Main.getInstance().configManager.GetTeamSize(); d++) {
                    if(uhcTeam.players.size() > d)
                        desc.add("§f- §e" + Bukkit.getOfflinePlayer(uhcTeam.players.get(d)).getName());
                    else
                        desc.add("§7- ");
                }
                // HasPlayer is checked before IsFull, so the viewer's own team shows the selected
                // line even when it is full, and only players outside a full team see the full
                // warning.
                if(uhcTeam.HasPlayer(player)) {
                    desc.add("");
                    desc.add("§aSélectionnée !");
                } else if(uhcTeam.IsFull()) {
                    desc.add("");
                    desc.add("§cCette équipe est pleine !");
                }

                // The wool name joins the team's prefix with " Equipe", and the builder receives
                // the member count, the lore, the team's dye colour and whether the viewer belongs
                // to the team.
                inv.setItem(i, ItemUtils.woolBuilder(uhcTeam.GetPrefix() + " Equipe", uhcTeam.players.size(), desc, uhcTeam.GetDyeColor(), uhcTeam.HasPlayer(player)));
            }
            return inv;
        } else {
            Inventory inv = Bukkit.createInventory(null, 6 * 9, "Team selection");
            for(int i = 0; i < Main.getInstance().playersManager.uhcTeams.size(); i++) {
                UHCTeam uhcTeam = Main.getInstance().playersManager.uhcTeams.get(i);
                List<String> desc = new ArrayList<>();

                for (int d = 0; d < Main.getInstance().configManager.GetTeamSize(); d++) {
                    if(uhcTeam.players.size() > d)
                        desc.add("§f- §e" + Bukkit.getOfflinePlayer(uhcTeam.players.get(d)).getName());
                    else
                        desc.add("§7- ");
                }
                if(uhcTeam.HasPlayer(player)) {
                    desc.add("");
                    desc.add("§aSelected !");
                } else if(uhcTeam.IsFull()) {
                    desc.add("");
                    desc.add("§cThis team is full !");
                }

                // The English item name uses " Team" after the prefix; all other arguments are the
                // same as in the French branch.
                inv.setItem(i, ItemUtils.woolBuilder(uhcTeam.GetPrefix() + " Team", uhcTeam.players.size(), desc, uhcTeam.GetDyeColor(), uhcTeam.HasPlayer(player)));
            }
            return inv;
        }
    }
}
