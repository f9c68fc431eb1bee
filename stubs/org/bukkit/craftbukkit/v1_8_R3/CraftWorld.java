// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftWorld: blocks in a map over flat ground, entities, border, PVP.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftProjectile;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    public static final int GROUND = 64;

    /** What a block holds beyond its type: a chest's inventory, a furnace's times. */
    public static class BlockData {
        public Material type;
        public CraftInventory inventory;
        public short burnTime;
        public short cookTime;

        BlockData(Material type) {
            this.type = type;
            if (type == Material.CHEST) {
                inventory = new CraftInventory(54, "Chest");
            }
        }
    }

    private final String name;
    private final Map<String, BlockData> blocks = new HashMap<String, BlockData>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final CraftWorldBorder border = new CraftWorldBorder();
    private boolean pvp = true;

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The block's data, or null for untouched flat ground. */
    public BlockData getData(int x, int y, int z) {
        return blocks.get(x + "," + y + "," + z);
    }

    public Material getType(int x, int y, int z) {
        BlockData data = getData(x, y, z);
        if (data != null) {
            return data.type;
        }
        if (y == 0) {
            return Material.BEDROCK;
        }
        if (y > 0 && y < GROUND - 3) {
            return Material.STONE;
        }
        if (y >= GROUND - 3 && y < GROUND) {
            return Material.DIRT;
        }
        return y == GROUND ? Material.GRASS : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + "," + y + "," + z, new BlockData(type));
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    public int getHighestBlockYAt(int x, int z) {
        int highest = GROUND;
        for (Map.Entry<String, BlockData> entry : blocks.entrySet()) {
            String[] xyz = entry.getKey().split(",");
            int y = Integer.parseInt(xyz[1]);
            if (Integer.parseInt(xyz[0]) == x && Integer.parseInt(xyz[2]) == z && y > highest && entry.getValue().type != Material.AIR) {
                highest = y;
            }
        }
        return highest;
    }

    @Override
    public int getHighestBlockYAt(Location location) {
        return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity;
        switch (type) {
            case ARMOR_STAND:
                entity = new CraftLivingEntity.CraftArmorStand(this, location);
                break;
            case BAT:
                entity = new CraftLivingEntity.CraftBat(this, location);
                break;
            case PRIMED_TNT:
                entity = new CraftEntity.CraftTNTPrimed(this, location);
                break;
            case EGG:
                entity = new CraftProjectile.CraftEgg(this, location);
                break;
            case ARROW:
                entity = new CraftProjectile.CraftArrow(this, location);
                break;
            case FISHING_HOOK:
                entity = new CraftProjectile.CraftFishHook(this, location);
                break;
            default:
                // Every other type becomes a CraftLivingEntity here, even kinds that are not
                // living, such as a boat, which the server spawns as its own entity class.
                entity = new CraftLivingEntity(this, location, type, java.util.UUID.randomUUID());
                break;
        }
        entities.add(entity);
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        CraftEntity.CraftItem entity = new CraftEntity.CraftItem(this, location, item);
        entities.add(entity);
        return entity;
    }

    @Override
    public LightningStrike strikeLightningEffect(Location location) {
        CraftServer.get().print("[world] lightning at " + location);
        return new CraftEntity.CraftLightningStrike(this, location);
    }

    public List<Entity> getEntities() {
        // The live list is returned here, so a caller's changes reach the world; the server's
        // CraftWorld builds a new list on each call.
        return entities;
    }

    @Override
    public WorldBorder getWorldBorder() {
        return border;
    }

    public boolean getPVP() {
        return pvp;
    }

    @Override
    public void setPVP(boolean value) {
        pvp = value;
    }

    /** One tick of the world: burning furnaces cook (200 ticks an item), primed TNT burns its fuse and explodes. */
    public void tick() {
        for (BlockData data : blocks.values()) {
            if (data.burnTime > 0) {
                data.burnTime--;
                data.cookTime = (short) (data.cookTime + 1 >= 200 ? 0 : data.cookTime + 1);
            } else {
                data.cookTime = 0;
            }
        }
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (entity instanceof CraftEntity.CraftTNTPrimed) {
                CraftEntity.CraftTNTPrimed tnt = (CraftEntity.CraftTNTPrimed) entity;
                tnt.setFuseTicks(tnt.getFuseTicks() - 1);
                if (tnt.getFuseTicks() < 0) {
                    tnt.remove();
                    CraftServer.get().print("[world] explosion at " + tnt.getLocation());
                }
            }
        }
    }
}
