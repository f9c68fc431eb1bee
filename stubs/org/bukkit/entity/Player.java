// Stand-in for the server's org.bukkit.entity.Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();

    void chat(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void setScoreboard(Scoreboard scoreboard);

    Scoreboard getScoreboard();

    double getHealthScale();

    void setHealthScale(double scale);

    int getFoodLevel();

    void setFoodLevel(int value);

    float getSaturation();

    void setSaturation(float value);

    void setWalkSpeed(float value);

    int getLevel();

    void setLevel(int level);

    float getExp();

    void setExp(float exp);

    void setCompassTarget(Location location);

    Location getCompassTarget();
}
