// Stand-in for the server's org.bukkit.entity.Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    void chat(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void setScoreboard(Scoreboard scoreboard);

    double getHealthScale();

    void setHealthScale(double scale);

    void setFoodLevel(int value);

    void setSaturation(float value);

    void setWalkSpeed(float value);

    void setLevel(int level);

    void setExp(float exp);

    void setCompassTarget(Location location);
}
