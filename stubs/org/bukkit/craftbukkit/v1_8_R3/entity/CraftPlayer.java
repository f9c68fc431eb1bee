// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer: a player and what its client shows.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Messages and sounds sent to the player are recorded in public lists, and messages are also
 * printed through the server. Inventory, open menu and scoreboard are plain fields.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private boolean op;
    private boolean online;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double healthScale = 20;
    private int foodLevel = 20;
    private int level;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final CraftInventory crafting = new CraftInventory(5, "container.crafting");
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private final EntityPlayer handle = new EntityPlayer(this);
    public final List<String> messages = new ArrayList<String>();
    public final List<Sound> sounds = new ArrayList<Sound>();

    public CraftPlayer(CraftWorld world, Location location, String name) {
        super(world, location, EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void setOnline(boolean value) {
        online = value;
        if (!value) {
            openInventory = null;
        }
    }

    /** The menu the player has open, or null. */
    public Inventory getOpenMenu() {
        return openInventory;
    }

    /** What a click with no menu open reports as the clicked inventory: the player's own crafting view. */
    public Inventory getCraftingView() {
        return crafting;
    }

    /** Creative and spectator players take no damage. */
    @Override
    protected boolean isVulnerable() {
        return gameMode == GameMode.SURVIVAL || gameMode == GameMode.ADVENTURE;
    }

    /** The death event with the inventory as drops; then the drops fall, the inventory empties and health comes back. */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack it : inventory.getContents()) {
            if (it != null) {
                drops.add(it);
            }
        }
        for (ItemStack it : inventory.getArmorContents()) {
            if (it != null) {
                drops.add(it);
            }
        }
        String message = killer != null ? name + " was slain by " + killer.getName() : name + " died";
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, 0, message);
        CraftServer.get().getPluginManager().callEvent(event);
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
            CraftServer.get().broadcastMessage(event.getDeathMessage());
        }
        for (ItemStack drop : event.getDrops()) {
            world.dropItemNaturally(location, drop);
        }
        // The player stays where it died, with full health and no respawn, unlike the server.
        inventory.clear();
        setHealth(getMaxHealth());
        killer = null;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Any permission is granted exactly when the player is op, unlike the server, where each
        // permission and its default are checked.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        CraftServer.get().print("[" + name + "] " + message);
    }

    /** A leading '/' runs a command; other text goes through the chat event and, unless cancelled, to everyone. */
    @Override
    public void chat(String message) {
        if (message.startsWith("/")) {
            // Commands skip the command preprocess event that the server fires first.
            CraftServer.get().dispatchCommand(this, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, this, message, new java.util.HashSet<Player>(CraftServer.get().getOnlinePlayers()));
        CraftServer.get().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // The event's format and recipients are ignored, so the text always goes to everyone
            // as <name> message.
            CraftServer.get().broadcastMessage("<" + name + "> " + event.getMessage());
        }
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    public void setScoreboard(Scoreboard value) {
        scoreboard = value;
    }

    /** The scoreboard last set on the player, or null. */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    // Nothing here reads back the saturation, walk speed, experience or compass target set below.

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public InventoryView openInventory(Inventory menu) {
        openInventory = menu;
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        openInventory = null;
    }

    @Override
    public double getHealthScale() {
        return healthScale;
    }

    @Override
    public void setHealthScale(double scale) {
        healthScale = scale;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public void setSaturation(float value) {
    }

    @Override
    public void setWalkSpeed(float value) {
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        level = value;
    }

    @Override
    public void setExp(float value) {
    }

    @Override
    public void setCompassTarget(Location location) {
    }
}
