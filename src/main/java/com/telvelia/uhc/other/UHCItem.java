/*
 * Pairs an inventory slot index with the ItemStack meant for that slot.
 */
package com.telvelia.uhc.other;

import org.bukkit.inventory.ItemStack;

public class UHCItem
{
	public int slot;
	public ItemStack it;
	
	public UHCItem(int slot, ItemStack it)
	{
		this.slot = slot;
		this.it = it;
	}
}
