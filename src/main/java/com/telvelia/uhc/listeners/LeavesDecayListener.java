/*
 * Adds an extra apple drop to leaf decay during the game, with odds set by the configured apple
 * drop rate. Decay in any other status is left unchanged.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.inventory.ItemStack;

public class LeavesDecayListener implements Listener
{
    @EventHandler
    public void onLeavesDecay(LeavesDecayEvent e)
    {
        // Decaying leaves drop an apple at the configured percent chance, on top of their usual drops.
        if (Main.getInstance().currentStatus == UHCStatus.GAME)
        {
            Block block = e.getBlock();
            // A roll from 1 to 100 is compared with the rate, so a rate of 100 gives an apple on
            // each decay, as the block tests check.
            if (PlayerUtils.getRandom(1, 100) <= Main.getInstance().configManager.GetAppleDropRate())
            {
                block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.APPLE));
            }
        }
    }
}
