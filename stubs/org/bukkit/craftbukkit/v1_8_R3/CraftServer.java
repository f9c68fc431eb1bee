// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftServer: the host that loads the plugin, and the console's verbs.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftProjectile;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Team;

public class CraftServer implements Server {
    private static CraftServer current;

    private final File dataFolder;
    private final PrintStream out;
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final List<CraftPlayer> online = new ArrayList<CraftPlayer>();
    private final CraftWorld world = new CraftWorld("world");
    private SimplePluginManager pluginManager;
    private CraftScheduler scheduler;
    private CraftScoreboardManager scoreboardManager;

    /** Starts a server on that data folder: the plugin on the class path is loaded and enabled. */
    public CraftServer(File dataFolder, PrintStream out) {
        this.dataFolder = dataFolder;
        this.out = out;
        current = this;
        Bukkit.setServer(this);
        start();
    }

    public static CraftServer get() {
        return current;
    }

    private void start() {
        pluginManager = new SimplePluginManager();
        scheduler = new CraftScheduler();
        scoreboardManager = new CraftScoreboardManager();
        pluginManager.loadPlugin(dataFolder);
    }

    public CraftWorld getWorld() {
        return world;
    }

    /** Console output, without colour codes. */
    public void print(String line) {
        out.println(line.replaceAll("§.", ""));
    }

    public boolean dispatchCommand(Player sender, String commandLine) {
        if (!pluginManager.dispatchCommand(sender, commandLine)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return true;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot copied at call time is returned here, so players who join or quit later do
        // not show in it; the server returns a live unmodifiable view of its player list.
        return Collections.unmodifiableList(new ArrayList<CraftPlayer>(online));
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (CraftPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        // An unknown id gives null here; the server's version never does, and gives an offline
        // player for any id it is asked about.
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        // Any name gives a CraftPlayer here, created at the spawn point and kept for later calls;
        // the server gives an offline player record for a name that is not online.
        return known(name);
    }

    @Override
    public Player getPlayer(UUID id) {
        for (CraftPlayer player : online) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, matches here; the server's version also falls back to
        // an online player whose name starts with the given text.
        for (CraftPlayer player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The player of that name, known from now on whether online or not. */
    public CraftPlayer known(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            player = new CraftPlayer(world, new Location(world, 0.5, CraftWorld.GROUND + 1, 0.5), name);
            players.put(name.toLowerCase(), player);
        }
        return player;
    }

    @Override
    public int broadcastMessage(String message) {
        // Every online player gets the message here, with no check of the broadcast permission the
        // server applies to pick recipients.
        for (CraftPlayer player : online) {
            player.messages.add(message);
        }
        print("[broadcast] " + message);
        return online.size();
    }

    @Override
    public World getWorld(String name) {
        // The name must match exactly here; the server looks worlds up ignoring case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked here; the server's version keeps the
        // owner as the holder and rejects a size that is not a multiple of 9.
        return new CraftInventory(size, title);
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    private CraftPlayer online(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return (CraftPlayer) player;
    }

    private static String describe(ItemStack it) {
        if (it == null) {
            return "-";
        }
        String text = it.getType() + ":" + it.getDurability() + " x" + it.getAmount();
        if (it.hasItemMeta()) {
            ItemMeta meta = it.getItemMeta();
            if (meta.hasDisplayName()) {
                text += " \"" + meta.getDisplayName() + "\"";
            }
            if (meta.hasLore()) {
                text += " " + meta.getLore();
            }
            if (meta.hasEnchants()) {
                text += " glow";
            }
        }
        if (!it.getEnchantments().isEmpty()) {
            text += " " + it.getEnchantments();
        }
        return text;
    }

    // The console's verbs (see Console); the tests call them too.

    public void join(String name) {
        CraftPlayer player = known(name);
        if (player.isOnline()) {
            return;
        }
        player.setOnline(true);
        online.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    public void quit(String name) {
        CraftPlayer player = online(name);
        PlayerQuitEvent event = new PlayerQuitEvent(player, name + " left the game");
        pluginManager.callEvent(event);
        online.remove(player);
        player.setOnline(false);
        if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    public void op(String name) {
        known(name).setOp(true);
    }

    public void chat(String name, String text) {
        online(name).chat(text);
    }

    /** A click on the open menu's slot, or on the own inventory's slot when no menu is open. */
    public void click(String name, int slot, boolean right) {
        CraftPlayer player = online(name);
        Inventory menu = player.getOpenMenu();
        ItemStack current = menu != null ? menu.getItem(slot) : player.getInventory().getItem(slot);
        Inventory top = menu != null ? menu : player.getCraftingView();
        pluginManager.callEvent(new InventoryClickEvent(player, top, slot, current, right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL));
    }

    /** An item as from the creative menu: armour goes on when its slot is free, the rest into the inventory. */
    public void give(String name, String material, int amount, int data) {
        CraftPlayer player = online(name);
        ItemStack it = new ItemStack(Material.matchMaterial(material), amount <= 0 ? 1 : amount, (short) data);
        String type = it.getType().name();
        if (type.endsWith("_HELMET") && player.getInventory().getHelmet() == null) {
            player.getInventory().setHelmet(it);
        } else if (type.endsWith("_CHESTPLATE") && player.getInventory().getChestplate() == null) {
            player.getInventory().setChestplate(it);
        } else if (type.endsWith("_LEGGINGS") && player.getInventory().getLeggings() == null) {
            player.getInventory().setLeggings(it);
        } else if (type.endsWith("_BOOTS") && player.getInventory().getBoots() == null) {
            player.getInventory().setBoots(it);
        } else {
            player.getInventory().addItem(it);
        }
    }

    public void hold(String name, int slot) {
        online(name).getInventory().setHeldItemSlot(slot);
    }

    /** A walk or fall, one move event a block at most; it stops where a handler teleports. */
    public void move(String name, double x, double y, double z) {
        CraftPlayer player = online(name);
        Location start = player.getLocation();
        int steps = (int) Math.ceil(start.distance(new Location(world, x, y, z)));
        for (int i = 1; i <= steps; i++) {
            Location from = player.getLocation();
            Location to = new Location(world, start.getX() + (x - start.getX()) * i / steps, start.getY() + (y - start.getY()) * i / steps,
                    start.getZ() + (z - start.getZ()) * i / steps, from.getYaw(), from.getPitch());
            PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
            pluginManager.callEvent(event);
            if (!player.getLocation().equals(from)) {
                return;
            }
            player.teleport(event.getTo());
        }
    }

    public void hurt(String name, double amount, String cause) {
        online(name).hurt(amount, null, cause == null ? DamageCause.CUSTOM : DamageCause.valueOf(cause.toUpperCase()));
    }

    /**
     * A hit by hand (the held sword's damage), by an arrow (6) or by a rod hook (0). PVP off stops it, and so does
     * a team of the target's scoreboard that holds both players and does not allow friendly fire.
     */
    public void hit(String name, String other, String by) {
        CraftPlayer attacker = online(name);
        CraftPlayer target = online(other);
        Team team = target.getScoreboard() == null ? null : target.getScoreboard().getEntryTeam(attacker.getName());
        if (!world.getPVP() || team != null && team.hasEntry(target.getName()) && !team.allowFriendlyFire()) {
            return;
        }
        if (by == null) {
            target.hurt(handDamage(attacker.getItemInHand()), attacker, DamageCause.ENTITY_ATTACK);
            return;
        }
        Projectile projectile = (Projectile) world.spawnEntity(target.getLocation(), EntityType.valueOf(by.toUpperCase()));
        projectile.setShooter(attacker);
        target.hurt(projectile instanceof CraftProjectile.CraftArrow ? 6 : 0, projectile, DamageCause.PROJECTILE);
        projectile.remove();
    }

    private static double handDamage(ItemStack held) {
        if (held == null) {
            return 1;
        }
        switch (held.getType()) {
            case WOOD_SWORD:
            case GOLD_SWORD:
                return 5;
            case STONE_SWORD:
                return 6;
            case IRON_SWORD:
                return 7;
            case DIAMOND_SWORD:
                return 8;
            default:
                return 1;
        }
    }

    public void breakBlock(String name, int x, int y, int z) {
        CraftPlayer player = online(name);
        Block block = world.getBlockAt(x, y, z);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            block.breakNaturally();
        }
    }

    /** The held block is set; a cancelled event puts the old one back, otherwise the held stack loses one. */
    public void place(String name, int x, int y, int z) {
        CraftPlayer player = online(name);
        ItemStack held = player.getItemInHand();
        if (held == null || !held.getType().isBlock()) {
            return;
        }
        Block block = world.getBlockAt(x, y, z);
        Material old = block.getType();
        block.setType(held.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, world.getBlockAt(x, y - 1, z), held, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(old);
            return;
        }
        takeOneFromHand(player);
    }

    private static void takeOneFromHand(CraftPlayer player) {
        ItemStack held = player.getItemInHand();
        if (held == null) {
            return;
        }
        if (held.getAmount() <= 1) {
            player.setItemInHand(null);
        } else {
            held.setAmount(held.getAmount() - 1);
        }
    }

    /** The held item is eaten: it leaves the hand; food comes back, a golden apple gives its effects. */
    public void eat(String name) {
        CraftPlayer player = online(name);
        ItemStack held = player.getItemInHand();
        if (held == null) {
            return;
        }
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, new ItemStack(held));
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        takeOneFromHand(player);
        player.setFoodLevel(Math.min(20, player.getFoodLevel() + 4));
        if (held.getType() == Material.GOLDEN_APPLE) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 0));
        }
    }

    /** A crafted result: unless the event is cancelled, what the event holds lands in the inventory. */
    public void craft(String name, String material, int amount) {
        CraftPlayer player = online(name);
        ItemStack result = new ItemStack(Material.matchMaterial(material), amount <= 0 ? 1 : amount);
        CraftItemEvent event = new CraftItemEvent(null, player, player.getCraftingView(), 0, result, InventoryAction.PICKUP_ALL);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            player.getInventory().addItem(event.getCurrentItem());
        }
    }

    public void drop(String name) {
        CraftPlayer player = online(name);
        ItemStack held = player.getItemInHand();
        if (held == null) {
            return;
        }
        Item item = world.dropItemNaturally(player.getLocation(), new ItemStack(held));
        PlayerDropItemEvent event = new PlayerDropItemEvent(player, item);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            item.remove();
        } else {
            player.setItemInHand(null);
        }
    }

    public void shoot(String name) {
        CraftPlayer player = online(name);
        Projectile arrow = (Projectile) world.spawnEntity(player.getLocation(), EntityType.ARROW);
        arrow.setShooter(player);
        EntityShootBowEvent event = new EntityShootBowEvent(player, player.getItemInHand(), arrow, 1F);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            arrow.remove();
        }
    }

    public void egg(String name) {
        CraftPlayer player = online(name);
        Projectile egg = (Projectile) world.spawnEntity(player.getLocation(), EntityType.EGG);
        egg.setShooter(player);
        pluginManager.callEvent(new ProjectileHitEvent(egg));
        egg.remove();
    }

    /** A mob of that type, killed by the player where it stands. */
    public void kill(String name, String type) {
        CraftPlayer player = online(name);
        CraftLivingEntity mob = (CraftLivingEntity) world.spawnEntity(player.getLocation(), EntityType.valueOf(type.toUpperCase()));
        mob.setKiller(player);
        mob.hurt(mob.getHealth(), player, DamageCause.ENTITY_ATTACK);
    }

    public void achievement(String name) {
        CraftPlayer player = online(name);
        PlayerAchievementAwardedEvent event = new PlayerAchievementAwardedEvent(player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            broadcastMessage(name + " has just earned an achievement");
        }
    }

    public void setblock(int x, int y, int z, String material) {
        world.getBlockAt(x, y, z).setType(Material.matchMaterial(material));
    }

    public void block(int x, int y, int z) {
        CraftBlock block = (CraftBlock) world.getBlockAt(x, y, z);
        String text = "[block] " + block;
        if (block.getState() instanceof Furnace) {
            Furnace furnace = (Furnace) block.getState();
            text += " burn " + furnace.getBurnTime() + " cook " + furnace.getCookTime();
        }
        print(text);
        if (block.getType() == Material.CHEST) {
            ItemStack[] contents = block.getBlockData().inventory.getContents();
            for (int i = 0; i < contents.length; i++) {
                if (contents[i] != null) {
                    print("  " + i + ": " + describe(contents[i]));
                }
            }
        }
    }

    /** A furnace lights up with a coal's worth of fuel (1600 ticks). */
    public void furnace(int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        FurnaceBurnEvent event = new FurnaceBurnEvent(block, new ItemStack(Material.COAL), 1600);
        pluginManager.callEvent(event);
        ((Furnace) block.getState()).setBurnTime((short) event.getBurnTime());
    }

    public void decay(int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        pluginManager.callEvent(new LeavesDecayEvent(block));
        block.setType(Material.AIR);
    }

    public void ping() {
        ServerListPingEvent event = new ServerListPingEvent(null, "A Minecraft Server", online.size(), 20);
        pluginManager.callEvent(event);
        print("[ping] " + event.getNumPlayers() + "/" + event.getMaxPlayers() + " players");
    }

    public void entities() {
        for (Entity entity : world.getEntities()) {
            print("[entity] " + entity);
        }
    }

    public void waitSeconds(int seconds) {
        tick(seconds * 20);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            world.tick();
        }
    }

    /** What the player sees. */
    public void show(String name) {
        CraftPlayer player = known(name);
        String tag = "[" + name + "] ";
        print(tag + (player.isOnline() ? "online" : "offline") + " at " + player.getLocation() + ", " + player.getGameMode()
                + ", health " + player.getHealth() + "/" + player.getMaxHealth() + " (scale " + player.getHealthScale() + "), food "
                + player.getFoodLevel() + ", level " + player.getLevel());
        for (PotionEffect effect : player.getActivePotionEffects()) {
            print(tag + "effect " + effect.getType().getName() + " " + (effect.getAmplifier() + 1) + " for " + effect.getDuration() + " ticks");
        }
        PlayerConnection client = player.getHandle().playerConnection;
        if (client.getSidebarTitle() != null) {
            print(tag + "sidebar: " + client.getSidebarTitle());
            for (String line : client.getSidebar()) {
                print("  " + line);
            }
        }
        if (client.getTitle() != null) {
            print(tag + "title: " + client.getTitle() + " / " + client.getSubtitle());
        }
        Inventory menu = player.getOpenMenu();
        if (menu != null) {
            print(tag + "menu: " + menu.getTitle());
            for (int i = 0; i < menu.getSize(); i++) {
                if (menu.getItem(i) != null) {
                    print("  " + i + ": " + describe(menu.getItem(i)));
                }
            }
        }
        print(tag + "inventory (held " + player.getInventory().getHeldItemSlot() + "):");
        for (int i = 0; i < 36; i++) {
            if (player.getInventory().getItem(i) != null) {
                print("  " + i + ": " + describe(player.getInventory().getItem(i)));
            }
        }
        String[] armour = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] worn = player.getInventory().getArmorContents();
        for (int i = 0; i < 4; i++) {
            if (worn[i] != null) {
                print("  " + armour[i] + ": " + describe(worn[i]));
            }
        }
    }

    /** The server stops (everyone is kicked, the plugin disabled) and starts again on the same data folder. */
    public void restart() {
        for (CraftPlayer player : new ArrayList<CraftPlayer>(online)) {
            quit(player.getName());
        }
        pluginManager.disablePlugins();
        start();
    }
}
