/*
 * Keeps one shared Bukkit scoreboard, with a health objective shown in the player list, and a
 * separate ScoreboardSign sidebar for each player, keyed by UUID in board. InitializeScoreboard
 * builds the shared board. InitScoreboard creates or recreates one player's sidebar and fills it.
 * UpdateScoreboard rewrites the same lines in place and creates the sidebar first if it is
 * missing. DisconnectPlayer tears a sidebar down. The text depends on the plugin state in Main:
 * waiting or launching before the game, the full game view otherwise, the configured language, and
 * whether teams are larger than one player.
 */
package com.telvelia.uhc.managers;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.apis.ScoreboardSign;
import com.telvelia.uhc.enums.Language;
import com.telvelia.uhc.enums.UHCStatus;
import com.telvelia.uhc.utils.ArrowTargetUtils;
import com.telvelia.uhc.utils.PlayerUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

	/**
	 * Shared by every player. It is null until InitializeScoreboard runs, and UpdateScoreboard
	 * attaches it to the player on each call.
	 */
	public Scoreboard scoreboard;
	/**
	 * Holds at most one sidebar per player UUID. InitScoreboard destroys an existing entry before
	 * replacing it, and DisconnectPlayer removes it, so a stale sign is not left behind when it is
	 * recreated.
	 */
	public Map<UUID, ScoreboardSign> board = new HashMap<>();
	/**
	 * Uses the built-in "health" criterion, so the server fills in each player's health; this
	 * class only places it in the tab list.
	 */
	public Objective healthObjective;
	
	/**
	 * Replaces the shared scoreboard with a new one. scoreboard is assigned before InitializeTeams
	 * runs.
	 */
	public void InitializeScoreboard() {
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		// Registering the same objective name twice on one scoreboard throws, which is why a fresh
		// scoreboard is created first on every call.
		healthObjective = scoreboard.registerNewObjective("health", "health");
		healthObjective.setDisplaySlot(DisplaySlot.PLAYER_LIST);
		Main.getInstance().playersManager.InitializeTeams();
	}

	/**
	 * Builds the sidebar and writes its initial lines. The line text is the same as
	 * UpdateScoreboard's, so a change to one layout has to be made in both methods.
	 */
	public void InitScoreboard(Player p) {
		// Calling this twice for the same player destroys the old sign first instead of leaving it
		// alive.
		if (board.containsKey(p.getUniqueId())) {
			board.get(p.getUniqueId()).destroy();
			board.remove(p.getUniqueId());
		}
		ScoreboardSign sb = new ScoreboardSign(p, "§6" + Main.getInstance().configManager.GetDisplayName());
		sb.create();
		if (Main.getInstance().currentStatus == UHCStatus.WAITING) {
			// isLaunching picks between the countdown text and the idle text. Both show online
			// players over slots; for example, 12 online with 40 slots shows "12/40".
			if (Main.getInstance().isLaunching) {
				if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
					// Lines holding only colour codes ("§0" to "§3") show as blank separator rows.
					// Each one uses a different code, so no two rows carry the same text.
					sb.setLine(0, "§0");
					sb.setLine(1, "§fDébut dans §e" + Main.getInstance().launchingCooldown + "s");
					sb.setLine(2, "§fJoueurs: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					sb.setLine(3, "§1");
				} else {
					sb.setLine(0, "§0");
					sb.setLine(1, "§fStarting in §e" + Main.getInstance().launchingCooldown + "s");
					sb.setLine(2, "§fPlayers: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					sb.setLine(3, "§1");
				}

			} else {
				if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
					sb.setLine(0, "§0");
					sb.setLine(1, "§fEn attente...");
					sb.setLine(2, "§fJoueurs: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					sb.setLine(3, "§1");
				} else {
					sb.setLine(0, "§0");
					sb.setLine(1, "§fWaiting...");
					sb.setLine(2, "§fPlayers: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					sb.setLine(3, "§1");
				}

			}
		} else {
			if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
				sb.setLine(0, "§0");
				sb.setLine(4, "§1");
				sb.setLine(5, "§fTemps: §e" + PlayerUtils.getStringTime(Main.getInstance().gameTimer));
				sb.setLine(6, "§fPVP: §e" + Main.getInstance().GetPVPLabel());
				sb.setLine(7, "§fBordure: §e" + Main.getInstance().GetBorderLabel());
				sb.setLine(8, "§2");
				// The border is shown as a symmetric range around the origin; for example,
				// currentBorderSize 500 shows "-500 / 500".
				sb.setLine(9, "§fTaille: §e-" + Main.getInstance().currentBorderSize + " / " + Main.getInstance().currentBorderSize);
				// The target is placed at x=0, z=0 but at the player's own Y, so the distance is
				// horizontal only. For example, a player at x=30, z=40 sees "50". The (int) cast
				// truncates rather than rounds. The arrow comes from ArrowTargetUtils for the same
				// target point.
				sb.setLine(10, "§fCentre: §e" + (int)p.getLocation().distance(new Location(p.getWorld(), 0, p.getLocation().getY(), 0)) + " " + ArrowTargetUtils.calculateArrow(p, new Location(p.getWorld(), 0, p.getLocation().getY(), 0)));
				sb.setLine(11, "§3");
				// A team size above 1 means team mode and shows the player's team prefix. A player
				// with no team gets a label followed only by a reset code. A team size of 1 or
				// less shows FFA.
				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					if (Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()) != null) {
						sb.setLine(1, "§fMon équipe: " + Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()).GetPrefix());
					} else {
						sb.setLine(1, "§fMon équipe: §r");
					}

				} else {
					sb.setLine(1, "§fMode: §eFFA");
				}

				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					// In team mode the line shows alive teams with alive players in brackets; for
					// example, 3 teams with 7 players shows "3 (7)".
					sb.setLine(2, "§fEquipes: §e" + Main.getInstance().playersManager.GetAliveTeamsCount() + " ("
							+ Main.getInstance().playersManager.GetAlivePlayersCount() + ")");
				} else {
					sb.setLine(2, "§fJoueurs: §e" + Main.getInstance().playersManager.GetAlivePlayersCount());
				}

				// Players that playersManager does not track show 0 kills instead of calling
				// GetPlayer.
				if (Main.getInstance().playersManager.HasPlayer(p)) {
					sb.setLine(3, "§fKills: §e" + Main.getInstance().playersManager.GetPlayer(p).GetKills());
				} else {
					sb.setLine(3, "§fKills: §e0");
				}
			} else {
				sb.setLine(0, "§0");
				sb.setLine(4, "§1");
				sb.setLine(5, "§fTime: §e" + PlayerUtils.getStringTime(Main.getInstance().gameTimer));
				sb.setLine(6, "§fPVP: §e" + Main.getInstance().GetPVPLabel());
				sb.setLine(7, "§fBorder: §e" + Main.getInstance().GetBorderLabel());
				sb.setLine(8, "§2");
				sb.setLine(9, "§fSize: §e-" + Main.getInstance().currentBorderSize + " / " + Main.getInstance().currentBorderSize);
				sb.setLine(10, "§fCenter: §e" + (int)p.getLocation().distance(new Location(p.getWorld(), 0, p.getLocation().getY(), 0)) + " " + ArrowTargetUtils.calculateArrow(p, new Location(p.getWorld(), 0, p.getLocation().getY(), 0)));
				sb.setLine(11, "§3");
				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					if (Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()) != null) {
						sb.setLine(1, "§fMy team: " + Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()).GetPrefix());
					} else {
						sb.setLine(1, "§fMy team: §r");
					}

				} else {
					sb.setLine(1, "§fMode: §eFFA");
				}

				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					sb.setLine(2, "§fTeams: §e" + Main.getInstance().playersManager.GetAliveTeamsCount() + " ("
							+ Main.getInstance().playersManager.GetAlivePlayersCount() + ")");
				} else {
					sb.setLine(2, "§fPlayers: §e" + Main.getInstance().playersManager.GetAlivePlayersCount());
				}

				if (Main.getInstance().playersManager.HasPlayer(p)) {
					sb.setLine(3, "§fKills: §e" + Main.getInstance().playersManager.GetPlayer(p).GetKills());
				} else {
					sb.setLine(3, "§fKills: §e0");
				}
			}

		}
		// The sign is stored only after it is fully filled, so the entry replaces the one
		// destroyed above.
		board.put(p.getUniqueId(), sb);
	}

	/**
	 * Reuses the stored sign and overwrites its lines each call instead of recreating it, so it
	 * can run repeatedly.
	 */
	public void UpdateScoreboard(Player p) {
		// Depends on InitializeScoreboard() having already run, since scoreboard is only assigned
		// there. The shared scoreboard is set on the player on every update.
		p.setScoreboard(scoreboard);
		// If no sign exists yet, InitScoreboard creates and fills one. The lines below then write
		// the same values again, so a first call never finds a null entry.
		if (!board.containsKey(p.getUniqueId())) {
			InitScoreboard(p);
		}

		// The title is set again on each update so that a change to the configured display name
		// shows up without recreating the sign.
		board.get(p.getUniqueId()).setObjectiveName("§6" + Main.getInstance().configManager.GetDisplayName());
		if (Main.getInstance().currentStatus == UHCStatus.WAITING) {
			if (Main.getInstance().isLaunching) {
				if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
					board.get(p.getUniqueId()).setLine(0, "§0");
					board.get(p.getUniqueId()).setLine(1, "§fDébut dans §e" + Main.getInstance().launchingCooldown + "s");
					board.get(p.getUniqueId()).setLine(2, "§fJoueurs: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					board.get(p.getUniqueId()).setLine(3, "§1");
				} else {
					board.get(p.getUniqueId()).setLine(0, "§0");
					board.get(p.getUniqueId()).setLine(1, "§fStarting in §e" + Main.getInstance().launchingCooldown + "s");
					board.get(p.getUniqueId()).setLine(2, "§fPlayers: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					board.get(p.getUniqueId()).setLine(3, "§1");
				}
			} else {
				if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
					board.get(p.getUniqueId()).setLine(0, "§0");
					board.get(p.getUniqueId()).setLine(1, "§fEn attente...");
					board.get(p.getUniqueId()).setLine(2, "§fJoueurs: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					board.get(p.getUniqueId()).setLine(3, "§1");
				} else {
					board.get(p.getUniqueId()).setLine(0, "§0");
					board.get(p.getUniqueId()).setLine(1, "§fWaiting...");
					board.get(p.getUniqueId()).setLine(2, "§fPlayers: §e" + Bukkit.getOnlinePlayers().size() + "/"
							+ Main.getInstance().configManager.GetCurrentSlots());
					board.get(p.getUniqueId()).setLine(3, "§1");
				}
			}
		} else {
			if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH) {
				board.get(p.getUniqueId()).setLine(0, "§0");
				board.get(p.getUniqueId()).setLine(4, "§1");
				board.get(p.getUniqueId()).setLine(5, "§fTemps: §e" + PlayerUtils.getStringTime(Main.getInstance().gameTimer));
				board.get(p.getUniqueId()).setLine(6, "§fPVP: §e" + Main.getInstance().GetPVPLabel());
				board.get(p.getUniqueId()).setLine(7, "§fBordure: §e" + Main.getInstance().GetBorderLabel());
				board.get(p.getUniqueId()).setLine(8, "§2");
				board.get(p.getUniqueId()).setLine(9, "§fTaille: §e-" + Main.getInstance().currentBorderSize + " / " + Main.getInstance().currentBorderSize);
				// The centre distance and arrow are recomputed from the player's current position
				// on each call, so they change only as often as this method is called.
				board.get(p.getUniqueId()).setLine(10, "§fCentre: §e" + (int)p.getLocation().distance(new Location(p.getWorld(), 0, p.getLocation().getY(), 0)) + " " + ArrowTargetUtils.calculateArrow(p, new Location(p.getWorld(), 0, p.getLocation().getY(), 0)));
				board.get(p.getUniqueId()).setLine(11, "§3");
				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					if (Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()) != null) {
						board.get(p.getUniqueId()).setLine(1,
								"§fMon équipe: " + Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()).GetPrefix());
					} else {
						board.get(p.getUniqueId()).setLine(1, "§fMon équipe: §r");
					}

				} else {
					board.get(p.getUniqueId()).setLine(1, "§fMode: §eFFA");
				}

				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					board.get(p.getUniqueId()).setLine(2, "§fEquipes: §e" + Main.getInstance().playersManager.GetAliveTeamsCount() + " ("
							+ Main.getInstance().playersManager.GetAlivePlayersCount() + ")");
				} else {
					board.get(p.getUniqueId()).setLine(2, "§fJoueurs: §e" + Main.getInstance().playersManager.GetAlivePlayersCount());
				}

				if (Main.getInstance().playersManager.HasPlayer(p)) {
					board.get(p.getUniqueId()).setLine(3, "§fKills: §e" + Main.getInstance().playersManager.GetPlayer(p).GetKills());
				} else {
					board.get(p.getUniqueId()).setLine(3, "§fKills: §e0");
				}
			} else {
				board.get(p.getUniqueId()).setLine(0, "§0");
				board.get(p.getUniqueId()).setLine(4, "§1");
				board.get(p.getUniqueId()).setLine(5, "§fTime: §e" + PlayerUtils.getStringTime(Main.getInstance().gameTimer));
				board.get(p.getUniqueId()).setLine(6, "§fPVP: §e" + Main.getInstance().GetPVPLabel());
				board.get(p.getUniqueId()).setLine(7, "§fBorder: §e" + Main.getInstance().GetBorderLabel());
				board.get(p.getUniqueId()).setLine(8, "§2");
				board.get(p.getUniqueId()).setLine(9, "§fSize: §e-" + Main.getInstance().currentBorderSize + " / " + Main.getInstance().currentBorderSize);
				board.get(p.getUniqueId()).setLine(10, "§fCenter: §e" + (int)p.getLocation().distance(new Location(p.getWorld(), 0, p.getLocation().getY(), 0)) + " " + ArrowTargetUtils.calculateArrow(p, new Location(p.getWorld(), 0, p.getLocation().getY(), 0)));
				board.get(p.getUniqueId()).setLine(11, "§3");
				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					if (Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()) != null) {
						board.get(p.getUniqueId()).setLine(1,
								"§fMy team: " + Main.getInstance().playersManager.GetPlayerTeam(p.getUniqueId()).GetPrefix());
					} else {
						board.get(p.getUniqueId()).setLine(1, "§fMy team: §r");
					}

				} else {
					board.get(p.getUniqueId()).setLine(1, "§fMode: §eFFA");
				}

				if (Main.getInstance().configManager.GetTeamSize() > 1) {
					board.get(p.getUniqueId()).setLine(2, "§fTeams: §e" + Main.getInstance().playersManager.GetAliveTeamsCount() + " ("
							+ Main.getInstance().playersManager.GetAlivePlayersCount() + ")");
				} else {
					board.get(p.getUniqueId()).setLine(2, "§fPlayers: §e" + Main.getInstance().playersManager.GetAlivePlayersCount());
				}

				// Kills are read fresh from playersManager on each update. Untracked players show
				// 0.
				if (Main.getInstance().playersManager.HasPlayer(p)) {
					board.get(p.getUniqueId()).setLine(3, "§fKills: §e" + Main.getInstance().playersManager.GetPlayer(p).GetKills());
				} else {
					board.get(p.getUniqueId()).setLine(3, "§fKills: §e0");
				}
			}
		}
	}

	/**
	 * Does nothing when the player has no sign. Otherwise it destroys the sign before removing it,
	 * so a later InitScoreboard or UpdateScoreboard starts from nothing.
	 */
	public void DisconnectPlayer(Player p) {
		if (board.containsKey(p.getUniqueId())) {
			board.get(p.getUniqueId()).destroy();
			board.remove(p.getUniqueId());
		}
	}

}
