/*
 * Holds the whole game's state in public fields on one plugin instance, which listeners and
 * commands reach through getInstance(). A repeating task calls Update() once a second. In WAITING,
 * Update() counts down the launch started by SwitchHostLaunch(). Launch() then sets LAUNCHING and
 * builds the platforms, and after its own countdown StartGame() sets GAME. From then on
 * UpdateGame() advances the timers, the border and the scenarios each second. Listeners and the
 * border deadline call UpdateVictory(), which checks one tick later and sets FINISHED once one
 * team or player is left.
 */
package com.telvelia.uhc;

import com.telvelia.uhc.commands.ConfigCommand;
import com.telvelia.uhc.commands.FinishCommand;
import com.telvelia.uhc.commands.ReviveCommand;
import com.telvelia.uhc.commands.SayCommand;
import com.telvelia.uhc.commands.ScenariosCommand;
import com.telvelia.uhc.commands.StartCommand;
import com.telvelia.uhc.commands.UHCCommand;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.listeners.*;
import com.telvelia.uhc.managers.ConfigManager;
import com.telvelia.uhc.managers.PlayersManager;
import com.telvelia.uhc.managers.ScenariosManager;
import com.telvelia.uhc.managers.ScoreboardManager;
import com.telvelia.uhc.other.UHCPlayer;
import com.telvelia.uhc.other.UHCTeam;
import com.telvelia.uhc.other.UHCTimeBombChest;
import com.telvelia.uhc.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The plugin's start: builds the managers, registers listeners and commands, and runs the game loop
 * once a second (lobby countdown, game timers, border, scenarios, sidebars).
 */
public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable, so getInstance() returns null until the plugin is enabled.
	 */
	private static Main instance;
	
	public ConfigManager configManager;
	public PlayersManager playersManager;
	public ScoreboardManager scoreboardManager;
	
	/**
	 * Moves from WAITING to LAUNCHING in Launch, to GAME in StartGame and to FINISHED in
	 * CheckVictory. Update() and the listeners shown here ignore the game logic outside GAME.
	 */
	public UHCStatus currentStatus = UHCStatus.WAITING;
	/**
	 * True while the lobby countdown runs. SwitchHostLaunch toggles it, and Update clears it just
	 * before calling Launch.
	 */
	public boolean isLaunching = false;
	/**
	 * Seconds left in the lobby countdown, reset to 10 on every toggle.
	 */
	public int launchingCooldown = 10;
	
	/**
	 * Seconds since the game started, counted up. It drives the every-600 and every-30 scenario
	 * ticks in UpdateGame.
	 */
	public int gameTimer = 0;
	/**
	 * These timers hold seconds left for each phase. They are loaded from the config in Launch and
	 * counted down to 0 in UpdateGame, and 0 means the phase is over.
	 */
	public int invulnerabilityTimer = 0;
	public int pvpTimer = 0;
	public int borderTimer = 0;
	/**
	 * Seconds of shrinking left. It only starts counting once borderTimer has reached 0.
	 */
	public int borderShrinkTimer = 0;
	/**
	 * Half the side of the world border, which is centred on 0,0, so setSize gets twice this
	 * value. It also bounds the random spawn spots.
	 */
	public int currentBorderSize = 0;
	
	/**
	 * Time-bomb chests ticked once a second in UpdateGame.
	 */
	public List<UHCTimeBombChest> timeBombChests = new ArrayList<UHCTimeBombChest>();
	/**
	 * UUIDs of players editing the starting kit or the kill drops. FinishCommand saves their
	 * inventory to the preset and takes them off the list.
	 */
	public List<UUID> editStartingEquipmentPlayers = new ArrayList<UUID>();
	public List<UUID> editDeathDropsPlayers = new ArrayList<UUID>();
	
	public static Main getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// Set before anything else so that getInstance() works for the objects built below.
		instance = this;
		// Writes the bundled config.yml to the data folder if none exists, before LoadConfig
		// below.
		saveDefaultConfig();
		
		configManager = new ConfigManager();
		playersManager = new PlayersManager();
		// The scoreboard manager must exist before InitializeScoreboard(), which builds the 54
		// teams on it.
		scoreboardManager = new ScoreboardManager();
		scoreboardManager.InitializeScoreboard();
		configManager.LoadConfig();
		
		getServer().getPluginManager().registerEvents(new BlockBreakListener(), this);
		getServer().getPluginManager().registerEvents(new BlockPlaceListener(), this);
		getServer().getPluginManager().registerEvents(new ClickListener(), this);
		getServer().getPluginManager().registerEvents(new CraftListener(), this);
		getServer().getPluginManager().registerEvents(new EggListener(), this);
		getServer().getPluginManager().registerEvents(new EntityDamageByEntityListener(), this);
		getServer().getPluginManager().registerEvents(new EntityDeathListener(), this);
		getServer().getPluginManager().registerEvents(new FurnaceListener(), this);
		getServer().getPluginManager().registerEvents(new ItemDropListener(), this);
		getServer().getPluginManager().registerEvents(new LeavesDecayListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerAchievementListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerChatListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamageListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerEatListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerMoveListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerShootBowListener(), this);
		getServer().getPluginManager().registerEvents(new ServerListPingListener(), this);
		
		// getCommand returns null for a name that plugin.yml does not declare, so each of these
		// names has to be declared there.
		getCommand("uhc").setExecutor(new UHCCommand());
		getCommand("config").setExecutor(new ConfigCommand());
		getCommand("revive").setExecutor(new ReviveCommand());
		getCommand("scenarios").setExecutor(new ScenariosCommand());
		getCommand("say").setExecutor(new SayCommand());
		getCommand("start").setExecutor(new StartCommand());
		getCommand("finish").setExecutor(new FinishCommand());
		
		// Runs on the main thread after 20 ticks and then every 20 ticks, which is once a second
		// at the normal 20 ticks per second. Every timer in this class counts in these seconds.
		new BukkitRunnable() {
			@Override
			public void run() {
				Update();
			}
		}.runTaskTimer(this, 20L, 20L);
	}
	
	/**
	 * Starts the 10-second countdown, or cancels it when it is already running.
	 */
	public void SwitchHostLaunch() {
		// Each call flips the state, so a second call during the countdown cancels it. The
		// cooldown is reset either way, so a restart begins again at 10.
		isLaunching = !isLaunching;
		launchingCooldown = 10;
		if (isLaunching) {
			if (configManager.GetLanguage() == Language.FRENCH) {
				Bukkit.broadcastMessage("§aLa partie commence dans §e" + launchingCooldown + " §asecondes");
			} else {
				Bukkit.broadcastMessage("§aThe game starts in §e" + launchingCooldown + " §aseconds");
			}
		} else {
			if (configManager.GetLanguage() == Language.FRENCH) {
				Bukkit.broadcastMessage("§cLe lancement a été annulé");
			} else {
				Bukkit.broadcastMessage("§cThe start was cancelled");
			}
		}
	}
	
	/**
	 * Runs once a second.
	 */
	public void Update() {
		// Trace: after a toggle, later runs bring the cooldown to 9, 8 and so on, and the tenth
		// run reaches 0 and calls Launch(). While the status is LAUNCHING or FINISHED, neither
		// branch runs.
		if (currentStatus == UHCStatus.WAITING && isLaunching) {
			launchingCooldown -= 1;
			if (launchingCooldown <= 0) {
				isLaunching = false;
				Launch();
			}
		} else if (currentStatus == UHCStatus.GAME) {
			UpdateGame();
		}
		// Called every second whatever the status, so the per-player refresh also happens in the
		// lobby and after the end.
		playersManager.UpdateAllPlayers();
	}
	
	/**
	 * Registers every online player, fills the teams and puts each team (each player in FFA) on a
	 * launch platform at a random spot inside the border. The game starts 5 seconds later.
	 */
	public void Launch() {
		// LAUNCHING keeps Update() from running the lobby countdown or the game logic during the
		// platform countdown.
		currentStatus = UHCStatus.LAUNCHING;
		gameTimer = 0;
		// The timers are reloaded here, so each launch uses the config values current at that
		// moment.
		invulnerabilityTimer = configManager.GetInvulnerabilityTime();
		pvpTimer = configManager.GetPVPTime();
		borderTimer = configManager.GetBorderTime();
		borderShrinkTimer = configManager.GetBorderShrinkTime();
		currentBorderSize = configManager.GetDefaultBorderSize();
		
		World world = Bukkit.getWorld("world");
		// PVP stays off until pvpTimer reaches 0 in UpdateGame.
		world.setPVP(false);
		world.getWorldBorder().setCenter(0, 0);
		// Example: a default size of 1000 gives a border 2000 blocks wide, from -1000 to 1000 on
		// each axis.
		world.getWorldBorder().setSize(currentBorderSize * 2);
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			// Every player online at this moment is registered. A player who joins later is not
			// added here.
			playersManager.AddPlayer(player);
			player.closeInventory();
			player.getInventory().clear();
			player.getInventory().setBoots(null);
			player.getInventory().setLeggings(null);
			player.getInventory().setChestplate(null);
			player.getInventory().setHelmet(null);
		}
		
		// Teams are filled only in team mode, but empty teams are cleared in both modes before the
		// spawn spots are drawn.
		if (configManager.GetTeamSize() > 1) {
			playersManager.FillTeams();
		}
		playersManager.ClearEmptyTeams();
		
		if (configManager.GetTeamSize() > 1) {
			for (UHCTeam uhcTeam : playersManager.uhcTeams) {
				// One spot is drawn per team, so all its members start on the same platform.
				Location loc = GetRandomLocation(world);
				for (UUID uuid : uhcTeam.players) {
					playersManager.GetPlayer(uuid).CreateLaunchPlateform(loc);
				}
			}
		} else {
			for (UHCPlayer uhcPlayer : playersManager.uhcPlayers) {
				// In solo mode each registered player gets a spot of their own.
				uhcPlayer.CreateLaunchPlateform(GetRandomLocation(world));
			}
		}
		
		// Trace: the first run comes one second after launch with cooldown 5. The first five runs
		// show the titles 5, 4, 3, 2 and 1. The sixth run finds 0, cancels the task and calls
		// StartGame.
		new BukkitRunnable() {
			int cooldown = 5;
			
			@Override
			public void run() {
				if (cooldown <= 0) {
					cancel();
					StartGame();
					return;
				}
				for (Player player : Bukkit.getOnlinePlayers()) {
					PlayerUtils.sendTitle(player, "§e" + cooldown, "", 0, 20, 0);
				}
				cooldown -= 1;
			}
		}.runTaskTimer(this, 20L, 20L);
	}
	
	/**
	 * X and Z are random within the default border less 10 blocks, at Y 201 on the platform.
	 */
	Location GetRandomLocation(World world) {
		// Example: with currentBorderSize 500, X and Z each come from getRandom(-490, 490). The
		// +0.5 puts the player in the middle of the block.
		return new Location(world, PlayerUtils.getRandom(-(currentBorderSize - 10), currentBorderSize - 10) + 0.5, 201, PlayerUtils.getRandom(-(currentBorderSize - 10), currentBorderSize - 10) + 0.5);
	}
	
	public void StartGame() {
		// Set first, so UpdateGame runs from the next second and UpdateVictory accepts checks.
		currentStatus = UHCStatus.GAME;
		// Every registered player's platform is removed, whether the player is online or not.
		for (UHCPlayer uhcPlayer : playersManager.uhcPlayers) {
			uhcPlayer.RemoveLaunchPlateform();
		}
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			// Only registered players get the kit and effects. Anyone else online is left as they
			// are.
			if (!playersManager.HasPlayer(player)) {
				continue;
			}
			player.getInventory().clear();
			player.getInventory().setBoots(null);
			player.getInventory().setLeggings(null);
			player.getInventory().setChestplate(null);
			player.getInventory().setHelmet(null);
			// Applied after the clearing, so the preset's items land in an empty inventory.
			playersManager.SetStartingInventory(player);
			player.setGameMode(GameMode.SURVIVAL);
			// Restores full health at whatever max health the player has now.
			player.setHealth(player.getMaxHealth());
			player.setFoodLevel(20);
			player.setSaturation(20F);
			
			if (configManager.HasScenario("cat_eyes")) {
				// A duration of Integer.MAX_VALUE ticks keeps night vision on for the whole game,
				// and the last flag hides its particles.
				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0, false, false));
			}
			if (configManager.HasScenario("gonefishin")) {
				ItemStack rod = new ItemStack(Material.FISHING_ROD);
				// addUnsafeEnchantment allows levels past the normal cap, here Luck of the Sea 250
				// and Lure 3.
				rod.addUnsafeEnchantment(Enchantment.LUCK, 250);
				rod.addUnsafeEnchantment(Enchantment.LURE, 3);
				player.getInventory().addItem(rod);
			}
			if (configManager.HasScenario("infinite_enchanter")) {
				player.getInventory().addItem(new ItemStack(Material.BOOKSHELF, 64), new ItemStack(Material.BOOKSHELF, 64));
				player.getInventory().addItem(new ItemStack(Material.ANVIL, 64), new ItemStack(Material.ANVIL, 64));
				player.getInventory().addItem(new ItemStack(Material.LAPIS_BLOCK, 64), new ItemStack(Material.LAPIS_BLOCK, 64));
				player.getInventory().addItem(new ItemStack(Material.ENCHANTMENT_TABLE, 64), new ItemStack(Material.ENCHANTMENT_TABLE, 64));
			}
			// The maximum level lets players enchant without ever gaining XP.
			if (configManager.HasScenario("infinite_enchanter") || configManager.HasScenario("master_levels")) {
				player.setLevel(Integer.MAX_VALUE);
			}
			
			if (configManager.GetLanguage() == Language.FRENCH) {
				PlayerUtils.sendTitle(player, "§aC'est parti !", "§fBonne chance", 0, 40, 20);
			} else {
				PlayerUtils.sendTitle(player, "§aGO !", "§fGood luck", 0, 40, 20);
			}
		}
	}
	
	/**
	 * One second of game: timers, border, scenarios.
	 */
	void UpdateGame() {
		// Counted up first, so the checks below see 1 on the first second of the game.
		gameTimer += 1;
		
		if (invulnerabilityTimer > 0) {
			invulnerabilityTimer -= 1;
			// The message is sent once, on the second the timer goes from 1 to 0. After that the
			// outer check is false.
			if (invulnerabilityTimer == 0) {
				if (configManager.GetLanguage() == Language.FRENCH) {
					Bukkit.broadcastMessage("§cL'invulnérabilité est terminée !");
				} else {
					Bukkit.broadcastMessage("§cInvulnerability is over !");
				}
			}
		}
		
		if (pvpTimer > 0) {
			pvpTimer -= 1;
			if (pvpTimer == 0) {
				// PVP is turned on only in the world named world, the same world where Launch
				// turned it off.
				Bukkit.getWorld("world").setPVP(true);
				if (configManager.GetLanguage() == Language.FRENCH) {
					Bukkit.broadcastMessage("§cLe PVP est maintenant activé !");
				} else {
					Bukkit.broadcastMessage("§cPVP is now enabled !");
				}
			}
		}
		
		// Because of the else-if, shrinking starts the second after the announcement, and only one
		// border phase advances per second.
		if (borderTimer > 0) {
			borderTimer -= 1;
			if (borderTimer == 0) {
				if (configManager.GetLanguage() == Language.FRENCH) {
					Bukkit.broadcastMessage("§cLa bordure commence à rétrécir !");
				} else {
					Bukkit.broadcastMessage("§cThe border starts shrinking !");
				}
				// Those still away can no longer come back: with borderTimer at 0 the flag counts as a death.
				for (UHCPlayer uhcPlayer : playersManager.uhcPlayers) {
					if (uhcPlayer.GetIsDisconnected() && !uhcPlayer.GetIsDead()) {
						uhcPlayer.SetIsDisconnected(true);
					}
				}
				// Checks for a victory because those players now count as out.
				UpdateVictory();
			}
		} else if (borderShrinkTimer > 0) {
			// The size moves evenly from the default to the small size over the shrinking time.
			borderShrinkTimer -= 1;
			// Example: with default 1000, small 100 and a shrink time of 900, 899 seconds left
			// give 100 + 900 * 899 / 900 = 999, and 0 left gives 100. Multiplying before dividing
			// keeps the integer division from turning 899 / 900 into 0.
			currentBorderSize = configManager.GetSmallBorderSize() + (configManager.GetDefaultBorderSize() - configManager.GetSmallBorderSize()) * borderShrinkTimer / configManager.GetBorderShrinkTime();
			Bukkit.getWorld("world").getWorldBorder().setSize(currentBorderSize * 2);
		}
		
		// BestPVE: every 10 minutes, each alive player still on the list gets one more heart.
		if (configManager.HasScenario("bestpve") && gameTimer % 600 == 0) {
			for (UHCPlayer uhcPlayer : playersManager.uhcPlayers) {
				if (!uhcPlayer.GetIsDead() && uhcPlayer.isBestPve) {
					// Adds 2 health points, one heart, to the stored max. The player entity is
					// looked up only for the message, so offline players still gain the heart.
					uhcPlayer.currentMaxHealth += 2;
					Player player = Bukkit.getPlayer(uhcPlayer.GetUUID());
					if (player != null) {
						if (configManager.GetLanguage() == Language.FRENCH) {
							player.sendMessage("§eBestPVE §f> Vous gagnez un coeur");
						} else {
							player.sendMessage("§eBestPVE §f> You gain a heart");
						}
					}
				}
			}
		}
		
		// SkyHigh: once PVP is on, a player alive below Y 200 takes a half heart every 30 seconds.
		if (configManager.HasScenario("skyhigh") && pvpTimer <= 0 && gameTimer % 30 == 0) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (playersManager.HasPlayer(player) && !playersManager.GetPlayer(player).GetIsDead() && player.getLocation().getY() < 200) {
					player.damage(1);
				}
			}
		}
		
		// Update() may remove the chest from the list, so the loop runs over a copy.
		for (UHCTimeBombChest timeBombChest : new ArrayList<UHCTimeBombChest>(timeBombChests)) {
			timeBombChest.Update();
		}
		
		// Runs after the built-in scenarios above, every second of the game.
		ScenariosManager.UpdateScenarios();
	}
	
	/**
	 * Shows the remaining PVP time, or booleanConverter(true) once PVP is on.
	 */
	public String GetPVPLabel() {
		if (pvpTimer > 0) {
			return PlayerUtils.getStringTime(pvpTimer);
		}
		return PlayerUtils.booleanConverter(true);
	}
	
	/**
	 * Three states in order: the countdown to shrinking, then shrinking, then done once both
	 * timers are 0.
	 */
	public String GetBorderLabel() {
		if (borderTimer > 0) {
			return PlayerUtils.getStringTime(borderTimer);
		}
		if (borderShrinkTimer > 0) {
			if (configManager.GetLanguage() == Language.FRENCH) {
				return "§cEn réduction";
			}
			return "§cShrinking";
		}
		if (configManager.GetLanguage() == Language.FRENCH) {
			return "§aTerminée";
		}
		return "§aDone";
	}
	
	/**
	 * The listeners call this before they set the dead flag, so the check runs one tick later.
	 */
	public void UpdateVictory() {
		// Outside GAME nothing is queued, so deaths in the lobby or after the end never finish a
		// game.
		if (currentStatus != UHCStatus.GAME) {
			return;
		}
		new BukkitRunnable() {
			@Override
			public void run() {
				CheckVictory();
			}
		}.runTaskLater(this, 1L);
	}
	
	void CheckVictory() {
		// Checked again because the status may change in the tick between queueing and running,
		// for example when an earlier queued check has already finished the game.
		if (currentStatus != UHCStatus.GAME) {
			return;
		}
		String winner = null;
		if (configManager.GetTeamSize() > 1) {
			// More than one team alive means the game goes on.
			if (playersManager.GetAliveTeamsCount() > 1) {
				return;
			}
			UHCTeam uhcTeam = playersManager.GetLastTeam();
			// With no team left there is no winner, but the game still ends below.
			if (uhcTeam != null) {
				winner = uhcTeam.GetPrefix();
				for (UUID uuid : uhcTeam.players) {
					// Builds the team prefix followed by each member's name, offline members
					// included, each separated by a space.
					winner += " " + Bukkit.getOfflinePlayer(uuid).getName();
				}
			}
		} else {
			if (playersManager.GetAlivePlayersCount() > 1) {
				return;
			}
			UHCPlayer uhcPlayer = playersManager.GetLastPlayer();
			if (uhcPlayer != null) {
				winner = playersManager.GetDisplayUsername(uhcPlayer.GetUUID());
			}
		}
		
		// Set before the messages, so any other check queued in the same tick returns early and
		// the victory is announced only once.
		currentStatus = UHCStatus.FINISHED;
		if (winner != null) {
			Bukkit.broadcastMessage("§r");
			if (configManager.GetLanguage() == Language.FRENCH) {
				Bukkit.broadcastMessage("§6§lVictoire de §e" + winner + " §6§l!");
			} else {
				Bukkit.broadcastMessage("§6§lVictory of §e" + winner + " §6§l!");
			}
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (configManager.GetLanguage() == Language.FRENCH) {
					PlayerUtils.sendTitle(player, "§6§lVICTOIRE", "§e" + winner, 0, 60, 20);
				} else {
					PlayerUtils.sendTitle(player, "§6§lVICTORY", "§e" + winner, 0, 60, 20);
				}
			}
		}
		// Printed even when no winner was found.
		playersManager.PrintTopKills();
	}
}
