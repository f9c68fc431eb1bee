/*
 * Cancels every block placement while the game is waiting or launching. In a later phase with the
 * skyhigh scenario, each placed dirt block adds one to the stack the placer holds.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.UHCStatus;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceListener implements Listener
{
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e)
    {
        Player player = e.getPlayer();
        Block block = e.getBlock();

        // WAITING and LAUNCHING cancel alike, so the scenario check is only reached in GAME or
        // FINISHED.
        if(Main.getInstance().currentStatus == UHCStatus.WAITING)
        {
            e.setCancelled(true);
        }
        else if(Main.getInstance().currentStatus == UHCStatus.LAUNCHING)
        {
            e.setCancelled(true);
        }
        else if (Main.getInstance().configManager.HasScenario("skyhigh")) {
            // Only dirt gets the extra item; other block types are placed with no change to the
            // held stack.
            if (block.getType() == Material.DIRT) {
                ItemStack it = player.getItemInHand();

                it.setAmount(it.getAmount() + 1);
                player.setItemInHand(it);
            }
        }
    }
}
