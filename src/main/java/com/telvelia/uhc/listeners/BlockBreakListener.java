/*
 * Applies the mining and woodcutting scenarios when a player breaks a block during the game. These
 * cover ore damage and announcements, per-player diamond and gold limits, smelted drops, falling
 * log columns and extra apples from leaves. Each block type is handled by one branch. Within a
 * branch, removing an ore entirely (diamondless, goldless) wins over a limit, and a limit wins
 * over cutclean. Drops are changed through ReplaceDrop, which cancels the event and clears the
 * block itself.
 */
package com.telvelia.uhc.listeners;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.other.UHCPlayer;
import com.telvelia.uhc.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener
{
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e)
    {
        // Mining scenarios only matter during the game.
        if (Main.getInstance().currentStatus != UHCStatus.GAME)
        {
            return;
        }

        Player player = e.getPlayer();
        Block block = e.getBlock();
        // May be null, and the limit checks below then skip that player and count nothing.
        UHCPlayer uhcPlayer = Main.getInstance().playersManager.GetPlayer(player);

        if (block.getType() == Material.DIAMOND_ORE)
        {
            if (Main.getInstance().configManager.HasScenario("blood_diamonds"))
            {
                // Costs half a heart per diamond ore, applied before any drop change.
                player.damage(1);
            }

            if (Main.getInstance().configManager.HasScenario("paranoia"))
            {
                if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                {
                    // The miner's own block position is broadcast, not the ore's.
                    Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fa miné du diamant en §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
                }
                else
                {
                    Bukkit.broadcastMessage("§e" + Main.getInstance().playersManager.GetDisplayUsername(player.getUniqueId()) + " §fmined diamond at §eX: " + player.getLocation().getBlockX() + ", Y: " + player.getLocation().getBlockY() + ", Z: " + player.getLocation().getBlockZ());
                }
            }

            if (Main.getInstance().configManager.HasScenario("diamondless"))
            {
                // With diamondless on, the limit branch is never evaluated, so the count stays
                // unchanged.
                ReplaceDrop(e, null);
            }
            // The count of a registered player only grows while the limit is on.
            else if (Main.getInstance().configManager.DiamondLimitEnabled() && uhcPlayer != null && ++uhcPlayer.diamondLimit > Main.getInstance().configManager.GetDiamondLimit())
            {
                // Example with a limit of 16: the 16th ore makes the count 16 and drops normally.
                // The 17th makes it 17, which is over the limit, so the ore gives nothing. Later
                // ores keep counting and keep giving nothing.
                ReplaceDrop(e, null);
                if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                {
                    player.sendMessage("§cVous avez atteint la limite de diamants (" + Main.getInstance().configManager.GetDiamondLimit() + ")");
                }
                else
                {
                    player.sendMessage("§cYou have reached the diamond limit (" + Main.getInstance().configManager.GetDiamondLimit() + ")");
                }
            }
        }
        else if (block.getType() == Material.GOLD_ORE)
        {
            if (Main.getInstance().configManager.HasScenario("blood_golds"))
            {
                player.damage(1);
            }

            if (Main.getInstance().configManager.HasScenario("goldless"))
            {
                ReplaceDrop(e, null);
            }
            else if (Main.getInstance().configManager.GoldLimitEnabled() && uhcPlayer != null && ++uhcPlayer.goldLimit > Main.getInstance().configManager.GetGoldLimit())
            {
                ReplaceDrop(e, null);
                if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
                {
                    player.sendMessage("§cVous avez atteint la limite d'or (" + Main.getInstance().configManager.GetGoldLimit() + ")");
                }
                else
                {
                    player.sendMessage("§cYou have reached the gold limit (" + Main.getInstance().configManager.GetGoldLimit() + ")");
                }
            }
            else if (Main.getInstance().configManager.HasScenario("cutclean"))
            {
                // Reached only when goldless is off and the gold limit is off or not yet passed.
                ReplaceDrop(e, new ItemStack(Material.GOLD_INGOT));
            }
        }
        else if (block.getType() == Material.IRON_ORE)
        {
            if (Main.getInstance().configManager.HasScenario("cutclean"))
            {
                // Iron has no limit here, so with cutclean on every iron ore gives an ingot.
                ReplaceDrop(e, new ItemStack(Material.IRON_INGOT));
            }
        }
        else if (block.getType() == Material.LOG || block.getType() == Material.LOG_2)
        {
            if (Main.getInstance().configManager.HasScenario("timber"))
            {
                // Only the column straight above falls, up to the first block that is not a log.
                Block above = block.getWorld().getBlockAt(block.getX(), block.getY() + 1, block.getZ());
                // breakNaturally drops each log's items, while the log the player broke goes
                // through the normal event. The loop stops at the first block that is not a log,
                // so side branches stay.
                while (above.getType() == Material.LOG || above.getType() == Material.LOG_2)
                {
                    above.breakNaturally();
                    above = block.getWorld().getBlockAt(above.getX(), above.getY() + 1, above.getZ());
                }
            }
        }
        else if (block.getType() == Material.LEAVES || block.getType() == Material.LEAVES_2)
        {
            // The apple comes on top of the leaves' normal drops, since the event is not
            // cancelled. A higher rate passes the roll more often.
            if (PlayerUtils.getRandom(1, 100) <= Main.getInstance().configManager.GetAppleDropRate())
            {
                block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.APPLE));
            }
        }
    }

    /**
     * 1.8 has no setDropItems: the break is cancelled, the block removed by hand and the
     * replacement dropped, or nothing when drop is null.
     */
    private void ReplaceDrop(BlockBreakEvent e, ItemStack drop)
    {
        // Cancelling stops the normal drop, so the block must be set to air here or it would stay
        // in place.
        e.setCancelled(true);
        e.getBlock().setType(Material.AIR);
        if (drop != null)
        {
            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
        }
    }
}
