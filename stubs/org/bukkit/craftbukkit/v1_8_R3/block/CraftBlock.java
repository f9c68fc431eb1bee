// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock: a live view of one block of the world.
package org.bukkit.craftbukkit.v1_8_R3.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.inventory.ItemStack;

/**
 * Type and extra data are read and written through the world by coordinates, and getBlockData sets
 * the type again to create any data the world lacks. Drops come from a fixed table in which leaves
 * never drop anything, unlike the server, where leaves can drop saplings.
 */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.getType(x, y, z);
    }

    @Override
    public void setType(Material type) {
        world.setType(x, y, z, type);
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public World getWorld() {
        return world;
    }

    public CraftWorld.BlockData getBlockData() {
        if (world.getData(x, y, z) == null) {
            setType(getType());
        }
        return world.getData(x, y, z);
    }

    @Override
    public BlockState getState() {
        Material type = getType();
        if (type == Material.CHEST) {
            return new CraftChest(this);
        }
        if (type == Material.FURNACE || type == Material.BURNING_FURNACE) {
            return new CraftFurnace(this);
        }
        return new CraftBlockState(this);
    }

    /** The usual drops of the block, a chest's contents included. */
    public Collection<ItemStack> getDrops() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        Material type = getType();
        switch (type) {
            case AIR:
            case BEDROCK:
            case LEAVES:
            case LEAVES_2:
            case GLASS:
            case STAINED_GLASS:
                return drops;
            case STONE:
                drops.add(new ItemStack(Material.COBBLESTONE));
                return drops;
            case GRASS:
                drops.add(new ItemStack(Material.DIRT));
                return drops;
            case DIAMOND_ORE:
                drops.add(new ItemStack(Material.DIAMOND));
                return drops;
            default:
                drops.add(new ItemStack(type));
        }
        if (type == Material.CHEST) {
            for (ItemStack it : getBlockData().inventory.getContents()) {
                if (it != null) {
                    drops.add(it);
                }
            }
        }
        return drops;
    }

    @Override
    public boolean breakNaturally() {
        if (getType() == Material.AIR) {
            return false;
        }
        Collection<ItemStack> drops = getDrops();
        setType(Material.AIR);
        for (ItemStack drop : drops) {
            world.dropItemNaturally(getLocation(), drop);
        }
        return true;
    }

    @Override
    public String toString() {
        return getType() + " at " + x + " " + y + " " + z;
    }
}
