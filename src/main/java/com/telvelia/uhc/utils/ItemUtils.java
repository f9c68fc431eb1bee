/*
 * Builds the Bukkit ItemStack icons used in menus. Each itemBuilder overload creates a stack of
 * the given material and count (1 when no count is given), gets its ItemMeta, sets any name, lore
 * and enchant glint passed in, adds hide flags, and writes the meta back with setItemMeta.
 * stainedGlassBuilder and woolBuilder pick a colour variant through the legacy damage value.
 * scenarioItem maps a scenario key to an icon, a gold title and lore in French or English, taken
 * from the configured language. It then appends an enabled or disabled line and a glint, both read
 * from configManager.HasScenario.
 */
package com.telvelia.uhc.utils;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only static factory methods and no fields, so calls share no state and can be made in any
 * order.
 */
public class ItemUtils
{
    
    
    /**
     * Builds a single unnamed item whose attribute tooltip lines, such as weapon damage, are
     * hidden.
     */
    public static ItemStack itemBuilder(final Material mat)
    { 
        ItemStack item = new ItemStack(mat, 1);
        // ItemMeta is edited separately from the stack, so every builder here ends with
        // setItemMeta; without that call the flags and name would not reach the returned item.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * Same as the bare builder but also sets the display name, which may carry § colour codes.
     */
    public static ItemStack itemBuilder(final Material mat, final String name)
    { 
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    public static ItemStack itemBuilder(final Material mat, final String name, final boolean enchanted)
    { 
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        if (enchanted)
        {
            // Level 1 with the restriction flag false stays within Sharpness's normal level range;
            // the enchant only serves to make the icon shimmer.
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
        }
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        // Added even when enchanted is false, where it simply has nothing to hide.
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(itemMeta);
        return item;
    }
    
    /**
     * Named stack of count items; the count is passed straight to ItemStack without any range
     * check.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final int count)
    { 
        ItemStack item = new ItemStack(mat, count);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    
    /**
     * Combines the count overload with the optional glint, for example (DIAMOND, name, 3, true)
     * yields three glowing diamonds with no visible enchant line.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final int count, final boolean enchanted)
    { 
        ItemStack item = new ItemStack(mat, count);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        if (enchanted)
        {
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
        }
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(itemMeta);
        return item;
    }
    
    /**
     * Single named item with lore, one tooltip line per list entry, in list order.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final List<String> desc)
    { 
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * Named item with lore and an optional hidden-name glint.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final List<String> desc, final boolean enchanted)
    { 
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        if (enchanted)
        {
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
        }
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(itemMeta);  
        return item;
    }
    
    /**
     * Named stack of count items with lore and hidden attributes, no glint.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final int count, final List<String> desc)
    { 
        ItemStack item = new ItemStack(mat, count);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * The fullest itemBuilder overload: count, name, lore and optional glint, with both attributes
     * and enchants hidden.
     */
    public static ItemStack itemBuilder(final Material mat, final String name, final int count, final List<String> desc, final boolean enchanted)
    { 
        ItemStack item = new ItemStack(mat, count);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        if (enchanted)
        {
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
        }
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(itemMeta);
        return item;
    }
    
    /**
     * Coloured stained glass with a display name; unlike itemBuilder it adds no hide flags.
     */
    public static ItemStack stainedGlassBuilder(final String name, final int count, final DyeColor color)
    {
    	// The third constructor argument is the legacy damage value, and DyeColor.getData()
    	// supplies the colour index, so for example DyeColor.RED selects the red glass variant.
    	ItemStack item = new ItemStack(Material.STAINED_GLASS, count, color.getData());
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * Named wool in the given dye colour, chosen through the same damage value as the glass
     * builder.
     */
    public static ItemStack woolBuilder(final String name, final int count, final DyeColor color)
    {
    	ItemStack item = new ItemStack(Material.WOOL, count, color.getData());
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * Coloured wool with a name and lore and no hide flags.
     */
    public static ItemStack woolBuilder(final String name, final int count, final List<String> desc, final DyeColor color)
    { 
        ItemStack item = new ItemStack(Material.WOOL, count, color.getData());
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        item.setItemMeta(itemMeta);
        
        return item;
    }
    
    /**
     * Coloured wool with name, lore and optional glint; only this builder adds HIDE_ENCHANTS
     * inside the enchanted branch, and it never adds HIDE_ATTRIBUTES.
     */
    public static ItemStack woolBuilder(final String name, final int count, final List<String> desc, final DyeColor color, final boolean enchanted)
    { 
        ItemStack item = new ItemStack(Material.WOOL, count, color.getData());
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(desc);
        if (enchanted)
        {
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
            // Hides the Sharpness line so the enchant shows only as a glint.
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }	
        item.setItemMeta(itemMeta);
        return item;
    }
    
    
    /**
     * Builds the menu icon for one scenario key. The key is matched case-insensitively against a
     * fixed chain of names; a key that matches none keeps the paper icon with no display name. Its
     * lore then holds only the blank spacer and the status line.
     */
    public static ItemStack scenarioItem(String value)
    {
    	// Paper is the fallback icon; each matched branch replaces it through setType while
    	// keeping the same meta object.
    	ItemStack item = new ItemStack(Material.PAPER);
    	ItemMeta itemMeta = item.getItemMeta();
    	// Collects the lore lines: first the localized description, then a blank spacer, then the
    	// status line.
    	List<String> desc = new ArrayList<String>();
    	// Set to true only by the blood_diamonds, blood_golds, no_cleanup and time_bomb branches;
    	// it decides whether the click hint lines are appended.
    	boolean canEdit = false;
    	
    	// equalsIgnoreCase lets "Barebones" or "BAREBONES" both reach this branch; the raw value,
    	// not a normalized one, is later passed to HasScenario.
    	if (value.equalsIgnoreCase("barebones"))
    	{
    		item.setType(Material.WOOD_SWORD);
        	itemMeta.setDisplayName("§6Barebones");
        	// Each branch reads the language again; any value other than FRENCH falls through to
        	// the English lines.
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		// Description text is split over several lore entries because each entry becomes
        		// its own tooltip line.
        		desc.add("§fChaque kill donne 1 diamant, 1 pomme en or");
        		desc.add("§fet 8 lingots d'or");
        	}
        	else
        	{
        		desc.add("§fEach kill gives you 1 diamond, 1 golden");
        		desc.add("§fapple and 8 gold ingots");
        	}
    	}
    	else if (value.equalsIgnoreCase("bat"))
    	{
    		item.setType(Material.FLINT);
        	itemMeta.setDisplayName("§6Bat");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque chauve-souris tuée a 50% de chance");
        		desc.add("§fde donner une pomme en or et 10% de chance");
        		desc.add("§fde vous tuer");
        	}
        	else
        	{
        		desc.add("§fEach bat killed has 50% chances to give you");
        		desc.add("§fa golden apple and 10% chances to kill you");
        	}
    	}
    	else if (value.equalsIgnoreCase("bestpve"))
    	{
    		item.setType(Material.STONE_SWORD);
        	itemMeta.setDisplayName("§6BestPVE");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fUne liste qui fait gagner 1 coeur de");
        		desc.add("§fplus tout les 10 minutes, prendre un");
        		desc.add("§fdégât fait sortir de la liste, il faut");
        		desc.add("§ffaire un kill pour y revenir");
        	}
        	else
        	{
        		desc.add("§fA list makes you earn 1 extra heart");
        		desc.add("§fevery 10 minutes, taking damage removes");
        		desc.add("§fyou from the list, kill someone to get");
        		desc.add("§fback in");
        	}
    	}
    	else if (value.equalsIgnoreCase("blood_diamonds"))
    	{
    		item.setType(Material.DIAMOND);
        	itemMeta.setDisplayName("§6Blood Diamonds");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque diamant miné fait prendre des");
        		desc.add("§fdégâts");
        	}
        	else
        	{
        		desc.add("§fEach diamond mined make damage");
        	}
        	// Marks this scenario as having settings beyond on and off, for the hint block built
        	// below.
        	canEdit = true;
    	}
    	else if (value.equalsIgnoreCase("blood_golds"))
    	{
    		item.setType(Material.GOLD_INGOT);
        	itemMeta.setDisplayName("§6Blood Golds");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque or miné fait prendre des dégâts");
        	}
        	else
        	{
        		desc.add("§fEach gold mined make damage");
        	}
        	// Same editable marker as blood_diamonds.
        	canEdit = true;
    	}
    	else if (value.equalsIgnoreCase("bow_switch"))
    	{
    		item.setType(Material.ENDER_PEARL);
        	itemMeta.setDisplayName("§6Bow Switch");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fQuand un joueur se prend une flèche, il");
        		desc.add("§fest inversé avec celui qui a tiré la flèche");
        	}
        	else
        	{
        		desc.add("§fWhen a player take an arrow, he is switched");
        		desc.add("§fwith the player who shot the arrow");
        	}
    	}
    	else if (value.equalsIgnoreCase("bowless"))
    	{
    		item.setType(Material.BOW);
        	itemMeta.setDisplayName("§6BowLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes arcs ne sont pas utilisables");
        	}
        	else
        	{
        		desc.add("§fThe bows are unusables");
        	}
    	}
    	else if (value.equalsIgnoreCase("cutclean"))
    	{
    		item.setType(Material.IRON_PICKAXE);
        	itemMeta.setDisplayName("§6CutClean");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fTous les minerais et nourritures sont");
        		desc.add("§fautomatiquement cuits");
        	}
        	else
        	{
        		desc.add("§fAll ores and food are are cooked");
        	}
    	}
    	else if (value.equalsIgnoreCase("cat_eyes"))
    	{
    		// The eye of ender stands in for night vision as the icon for this scenario.
    		item.setType(Material.EYE_OF_ENDER);
        	itemMeta.setDisplayName("§6Cat Eyes");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes joueurs reçoivent l'effet Night Vision");
        		desc.add("§fqui leur permet de voir dans les endroits");
        		desc.add("§fsombres");
        	}
        	else
        	{
        		desc.add("§fAll players have night vision effect");
        	}
    	}
    	else if (value.equalsIgnoreCase("diamondless"))
    	{
    		item.setType(Material.DIAMOND_ORE);
        	itemMeta.setDisplayName("§6DiamondLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fIl est impossible de miner du diamant");
        	}
        	else
        	{
        		desc.add("§fImpossible to mine diamonds");
        	}
    	}
    	else if (value.equalsIgnoreCase("eggs"))
    	{
    		item.setType(Material.EGG);
        	itemMeta.setDisplayName("§6Eggs");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque oeuf lancé fait apparaître un mob");
        		desc.add("§faléatoire");
        	}
        	else
        	{
        		desc.add("§fEach egg thrown make spawn a random mob");
        	}
    	}
    	else if (value.equalsIgnoreCase("enchantless"))
    	{
    		item.setType(Material.ENCHANTMENT_TABLE);
        	itemMeta.setDisplayName("§6EnchantLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes tables d'enchantement et enclumes ne");
        		desc.add("§fsont pas réalisables");
        	}
        	else
        	{
        		desc.add("§fEnchantment tables and anvils are unusables");
        	}
    	}
    	else if (value.equalsIgnoreCase("fast_smelting"))
    	{
    		item.setType(Material.FURNACE);
        	itemMeta.setDisplayName("§6Fast Smelting");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLe temps de cuisson dans les fours est");
        		desc.add("§fréduit");
        	}
        	else
        	{
        		desc.add("§fThe cook time is faster");
        	}
    	}
    	else if (value.equalsIgnoreCase("fireless"))
    	{
    		item.setType(Material.FLINT_AND_STEEL);
        	itemMeta.setDisplayName("§6FireLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes dégâts de feu sont désactivés");
        	}
        	else
        	{
        		desc.add("§fFire damages are disabled");
        	}
    	}
    	else if (value.equalsIgnoreCase("goldless"))
    	{
    		item.setType(Material.GOLD_ORE);
        	itemMeta.setDisplayName("§6GoldLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fIl est impossible de miner de l'or");
        	}
        	else
        	{
        		desc.add("§fImpossible to mine gold");
        	}
    	}
    	else if (value.equalsIgnoreCase("gonefishin"))
    	{
    		// Display names use the §6 prefix, which colours the title gold, while lore lines
    		// start with §f for white.
    		item.setType(Material.RAW_FISH);
        	itemMeta.setDisplayName("§6GoneFishin'");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque joueur reçoit une canne à pêche");
        		desc.add("§fenchantée");
        	}
        	else
        	{
        		desc.add("§fEach player recieve an enchanted fishing rod");
        	}
    	}
    	else if (value.equalsIgnoreCase("grave_robbers"))
    	{
    		item.setType(Material.GRAVEL);
        	itemMeta.setDisplayName("§6Grave Robbers");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque kill crée une tombe avec en dessous");
        		desc.add("§fun coffre où se trouve le stuff du joueur tué");
        	}
        	else
        	{
        		desc.add("§fEach kill make a grave with the stuff in a");
        		desc.add("§fchest under");
        	}
    	}
    	else if (value.equalsIgnoreCase("hastey_boys"))
    	{
    		item.setType(Material.GOLD_PICKAXE);
        	itemMeta.setDisplayName("§6Hastey Boys");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque outil crafté est automatiquement");
        		desc.add("§fenchanté Effiency III");
        	}
        	else
        	{
        		desc.add("§fEach tool crafted is enchanted with");
        		desc.add("§fEffiency III");
        	}
    	}
    	else if (value.equalsIgnoreCase("infinite_enchanter"))
    	{
    		// The French and English lore here list different block amounts; each language shows
    		// its own text exactly as written.
    		item.setType(Material.BOOKSHELF);
        	itemMeta.setDisplayName("§6Infinite Enchanter");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque joueur reçoit 128 bibliothèques, 128");
        		desc.add("§fenclumes, 128 blocs de lapis, 128 tables");
        		desc.add("§fd'enchantement ainsi que des niveaux infinis");
        	}
        	else
        	{
        		desc.add("§fEach player recieve 128 bookshelves, 180");
        		desc.add("§fanvils, 180 lapis blocks, 180 enchantment");
        		desc.add("§ftables and infinite levels");
        	}
    	}
    	else if (value.equalsIgnoreCase("master_levels"))
    	{
    		item.setType(Material.ANVIL);
        	itemMeta.setDisplayName("§6Master Levels");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque joueur reçoit des niveaux infinis");
        	}
        	else
        	{
        		desc.add("§fEach player recieve infinite levels");
        	}
    	}
    	else if (value.equalsIgnoreCase("no_cleanup"))
    	{
    		item.setType(Material.GOLDEN_APPLE);
        	itemMeta.setDisplayName("§6No CleanUp");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque kill redonne de la vie");
        	}
        	else
        	{
        		desc.add("§fEach kill gives you health");
        	}
        	// Marks no_cleanup as editable, the same way as the blood scenarios.
        	canEdit = true;
    	}
    	else if (value.equalsIgnoreCase("no_fall"))
    	{
    		item.setType(Material.FEATHER);
        	itemMeta.setDisplayName("§6No Fall");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes dégâts de chutes sont désactivés");
        	}
        	else
        	{
        		desc.add("§fFall damages are disabled");
        	}
    	}
    	else if (value.equalsIgnoreCase("no_hunger"))
    	{
    		item.setType(Material.COOKED_BEEF);
        	itemMeta.setDisplayName("§6No Hunger");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLa faim est désactivée");
        	}
        	else
        	{
        		desc.add("§fHunger is disabled");
        	}
    	}
    	else if (value.equalsIgnoreCase("paranoia"))
    	{
    		item.setType(Material.BEDROCK);
        	itemMeta.setDisplayName("§6Paranoia");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque kill, pomme en or mangée ou craftée,");
        		desc.add("§fdiamant miné, pièce en diamant craftée");
        		desc.add("§findique vos coordonées dans le chat");
        	}
        	else
        	{
        		desc.add("§fEach kill, golden apple ate or crafted,");
        		desc.add("§fdiamond mined, piece of diamond crafted");
        		desc.add("§fshows your position in the chat");
        	}
    	}
    	else if (value.equalsIgnoreCase("rodless"))
    	{
    		item.setType(Material.FISHING_ROD);
        	itemMeta.setDisplayName("§6RodLess");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes canne à pêche ne sont pas utilisables");
        		desc.add("§fsur les joueurs");
        	}
        	else
        	{
        		desc.add("§fFishing rods are disabled on players");
        	}
    	}
    	else if (value.equalsIgnoreCase("skyhigh"))
    	{
    		item.setType(Material.DIRT);
        	itemMeta.setDisplayName("§6SkyHigh");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fChaque joueur en dessous de la couche 200");
        		desc.add("§fprend des dégâts, les blocs de terre sont");
        		desc.add("§finfinis");
        	}
        	else
        	{
        		desc.add("§fEach player under the layer 200 take damage,");
        		desc.add("§fdirt blocks are infinite");
        	}
    	}
    	else if (value.equalsIgnoreCase("timber"))
    	{
    		item.setType(Material.LOG);
        	itemMeta.setDisplayName("§6Timber");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fLes arbres se cassent automatiquement quand");
        		desc.add("§fl'un des blocs du tronc est cassé");
        	}
        	else
        	{
        		desc.add("§fTrees break entirely when one block of the");
        		desc.add("§ftrunk is broken");
        	}
    	}
    	else if (value.equalsIgnoreCase("time_bomb"))
    	{
    		item.setType(Material.CHEST);
        	itemMeta.setDisplayName("§6Time Bomb");
        	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
        	{
        		desc.add("§fQuand une joueur meurt, son stuff est placé");
        		desc.add("§fdans un coffre qui explose au bout d'un");
        		desc.add("§fcertain temps");
        	}
        	else
        	{
        		desc.add("§fWhen a player dies, his equipment is placed");
        		desc.add("§fin a chest that explodes after a certain");
        		desc.add("§famount of time");
        	}
        	// Last editable marker in the chain; time_bomb is also the last recognised key.
        	canEdit = true;
    	}
    	// Edit hints are never shown for any scenario
    	canEdit = false;
    	
    	// Empty entry separates the description from the status line; it is added even for
    	// unrecognised keys.
    	desc.add("");
    	// The status and hint text follow the same French-or-English split as the descriptions
    	// above.
    	if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
    	{	
    		// Status comes from the live config, so the icon must be rebuilt after toggling for
    		// the green Activé or red Désactivé line to change.
    		if (Main.getInstance().configManager.HasScenario(value))
        	{
        		desc.add("§aActivé");
        	}
        	else
        	{
        		desc.add("§cDésactivé");
        	}
    		// Appends a blank line and the left-click toggle and right-click edit hints when
    		// canEdit is true at this point.
    		if (canEdit)
    		{
    			desc.add("");
            	desc.add("§fClic Gauche: §eActiver/désactiver");
            	desc.add("§fClic Droit: §eModifier");
    		}
    	}
    	else
    	{
    		// English status branch, built the same way as the French one: green Enabled or red
    		// Disabled from HasScenario.
    		if (Main.getInstance().configManager.HasScenario(value))
        	{
        		desc.add("§aEnabled");
        	}
        	else
        	{
        		desc.add("§cDisabled");
        	}
    		// English counterpart of the French hint block, with the same two click hints.
    		if (canEdit)
    		{
            	desc.add("");
            	desc.add("§fLeft Click: §eEnable/disable");
            	desc.add("§fRight Click: §eEdit");
    		}
    	}
    	
    	if (Main.getInstance().configManager.HasScenario(value)) itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
    	itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    	// Hides the glint's enchant line, so status is shown only by the shimmer and the status
    	// lore line.
    	itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    	// Lore is set only after every line has been added, so the tooltip shows the description,
    	// spacer, status and any hints, in that order.
    	itemMeta.setLore(desc);
    	// Writes the meta back after setType has changed the material, so the final icon carries
    	// the scenario name, lore and flags.
    	item.setItemMeta(itemMeta);
    	
    	return item;
    }
    
}
