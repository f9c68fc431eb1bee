/*
 * Speeds up smelting under the fast_smelting scenario. Each furnace burn event picks a step of 1
 * or 2 at random and starts its own task. The task runs every tick and adds that step to the cook
 * time until both cook time and burn time reach zero or below.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;

import java.util.Random;

import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FurnaceListener implements Listener
{
    private void startUpdate(final Furnace tile, final int increase) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (tile.getCookTime() <= 0 && tile.getBurnTime() <= 0)
                    cancel();

                else {
                    tile.setCookTime((short) (tile.getCookTime() + increase));
                    // update() writes the changed cook time from this state snapshot back to the
                    // block.
                    tile.update();
                }
            }
        }.runTaskTimer(Main.getInstance(), 1L, 1L);
    }

    @EventHandler
    public void onFurnaceBurn(FurnaceBurnEvent e) {
        if (Main.getInstance().configManager.HasScenario("fast_smelting")) {
            int times = new Random().nextBoolean() ? 1 : 2;

            startUpdate((Furnace) e.getBlock().getState(), times);
        }
    }
}
