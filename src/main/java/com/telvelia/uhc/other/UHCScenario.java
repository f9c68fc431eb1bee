/*
 * Represents a game scenario by a lowercase, underscore-separated key and a readable label derived
 * from that key when the object is built. TransformDisplayName maps each of 28 known keys to its
 * label, and TransformName maps those labels back to keys. Both compare without regard to case and
 * return an empty string for anything not listed. Only TransformDisplayName is called from the
 * constructor.
 */
package com.telvelia.uhc.other;

public class UHCScenario 
{
	/**
	 * Stored as given, keeping its original casing even though the lookup ignores case.
	 */
	String name;
	/**
	 * Computed once in the constructor; an unknown key leaves it as an empty string.
	 */
	String displayName;
	public UHCScenario(String name)
	{
		this.name = name;
		this.displayName = TransformDisplayName(name);
	}
	
	public String GetName()
	{
		return this.name;
	}
	
	public String GetDisplayName()
	{
		return this.displayName;
	}
	
	/**
	 * Checks run top to bottom with equalsIgnoreCase, so "CUTCLEAN" and "cutclean" both give
	 * "CutClean". A null value throws NullPointerException at the first comparison.
	 */
	String TransformDisplayName(String value)
	{
		if(value.equalsIgnoreCase("barebones")) return "Barebones";
		if(value.equalsIgnoreCase("bat")) return "Bat";
		if(value.equalsIgnoreCase("bestpve")) return "BestPVE";
		if(value.equalsIgnoreCase("blood_diamonds")) return "Blood Diamonds";
		if(value.equalsIgnoreCase("blood_golds")) return "Blood Golds";
		if(value.equalsIgnoreCase("bow_switch")) return "Bow Switch";
		if(value.equalsIgnoreCase("bowless")) return "BowLess";
		if(value.equalsIgnoreCase("cutclean")) return "CutClean";
		if(value.equalsIgnoreCase("cat_eyes")) return "Cat Eyes";
		if(value.equalsIgnoreCase("diamondless")) return "DiamondLess";
		if(value.equalsIgnoreCase("eggs")) return "Eggs";
		if(value.equalsIgnoreCase("enchantless")) return "EnchantLess";
		if(value.equalsIgnoreCase("fast_smelting")) return "Fast Smelting";
		if(value.equalsIgnoreCase("fireless")) return "FireLess";
		if(value.equalsIgnoreCase("goldless")) return "GoldLess";
		if(value.equalsIgnoreCase("gonefishin")) return "GoneFishin'";
		if(value.equalsIgnoreCase("grave_robbers")) return "Grave Robbers";
		if(value.equalsIgnoreCase("hastey_boys")) return "Hastey Boys";
		if(value.equalsIgnoreCase("infinite_enchanter")) return "Infinite Enchanter";
		if(value.equalsIgnoreCase("master_levels")) return "Master Levels";
		if(value.equalsIgnoreCase("no_cleanup")) return "No CleanUp";
		if(value.equalsIgnoreCase("no_fall")) return "No Fall";
		if(value.equalsIgnoreCase("no_hunger")) return "No Hunger";
		if(value.equalsIgnoreCase("paranoia")) return "Paranoia";
		if(value.equalsIgnoreCase("rodless")) return "RodLess";
		if(value.equalsIgnoreCase("skyhigh")) return "SkyHigh";
		if(value.equalsIgnoreCase("timber")) return "Timber";
		if(value.equalsIgnoreCase("time_bomb")) return "Time Bomb";
		
		// An empty result marks an unknown key; the caller gets no other signal.
		return "";
	}
	
	/**
	 * Reverses TransformDisplayName: "Blood Diamonds", or "blood diamonds" since case is ignored,
	 * gives "blood_diamonds". The two lists must be kept in step. A scenario added to only one of
	 * them round-trips to an empty string.
	 */
	String TransformName(String value)
	{
		if(value.equalsIgnoreCase("Barebones")) return "barebones";
		if(value.equalsIgnoreCase("Bat")) return "bat";
		if(value.equalsIgnoreCase("BestPVE")) return "bestpve";
		if(value.equalsIgnoreCase("Blood Diamonds")) return "blood_diamonds";
		if(value.equalsIgnoreCase("Blood Golds")) return "blood_golds";
		if(value.equalsIgnoreCase("Bow Switch")) return "bow_switch";
		if(value.equalsIgnoreCase("BowLess")) return "bowless";
		if(value.equalsIgnoreCase("CutClean")) return "cutclean";
		if(value.equalsIgnoreCase("Cat Eyes")) return "cat_eyes";
		if(value.equalsIgnoreCase("DiamondLess")) return "diamondless";
		if(value.equalsIgnoreCase("Eggs")) return "eggs";
		if(value.equalsIgnoreCase("EnchantLess")) return "enchantless";
		if(value.equalsIgnoreCase("Fast Smelting")) return "fast_smelting";
		if(value.equalsIgnoreCase("FireLess")) return "fireless";
		if(value.equalsIgnoreCase("GoldLess")) return "goldless";
		if(value.equalsIgnoreCase("GoneFishin'")) return "gonefishin";
		if(value.equalsIgnoreCase("Grave Robbers")) return "grave_robbers";
		if(value.equalsIgnoreCase("Hastey Boys")) return "hastey_boys";
		if(value.equalsIgnoreCase("Infinite Enchanter")) return "infinite_enchanter";
		if(value.equalsIgnoreCase("Master Levels")) return "master_levels";
		if(value.equalsIgnoreCase("No CleanUp")) return "no_cleanup";
		if(value.equalsIgnoreCase("No Fall")) return "no_fall";
		if(value.equalsIgnoreCase("No Hunger")) return "no_hunger";
		if(value.equalsIgnoreCase("Paranoia")) return "paranoia";
		if(value.equalsIgnoreCase("RodLess")) return "rodless";
		if(value.equalsIgnoreCase("SkyHigh")) return "skyhigh";
		if(value.equalsIgnoreCase("Timber")) return "timber";
		if(value.equalsIgnoreCase("Time Bomb")) return "time_bomb";
		
		return "";
	}
}
