/*
 * Shared helpers for players and chat text: inclusive random integers, clock-style time strings,
 * localized on/off labels, ampersand-to-section-sign color code conversion, a sound broadcast to
 * every online player and a title display. Only the on/off labels read shared state, the
 * configured language from the plugin instance. Title sending writes packets straight to the
 * server's connection object, so it depends on the CraftBukkit server classes it imports.
 */
package com.telvelia.uhc.utils;

import com.telvelia.uhc.Main;
import com.telvelia.uhc.enums.Language;

import java.util.Random;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerUtils
{
    /**
     * Both bounds are inclusive: for lower 1 and upper 6, nextInt(6) yields 0 to 5 and adding 1
     * gives 1 to 6. Random throws IllegalArgumentException when upper is below lower, because the
     * bound becomes zero or negative.
     */
    public static int getRandom(int lower, int upper)
    {
        Random r = new Random();
        return r.nextInt((upper - lower) + 1) + lower;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds by repeated subtraction: 3725
     * gives 62 minutes 5 seconds, then 1 hour 2 minutes, so "01:02:05". Hours are shown only when
     * nonzero, so 125 gives "02:05".
     */
    public static String getStringTime(int t)
    {
        int seconds = t;
        int minutes = 0;
        int hours = 0;
        while (seconds >= 60)
        {
            seconds -= 60;
            minutes += 1;
        }
        while (minutes >= 60)
        {
            minutes -= 60;
            hours += 1;
        }
        if (hours > 0)
        { return timeStringConverter(hours) + ":" + timeStringConverter(minutes) + ":" + timeStringConverter(seconds); }
        else
        { return timeStringConverter(minutes) + ":" + timeStringConverter(seconds); }
    }

    /**
     * Pads a value below 10 with one leading zero, so 7 becomes "07", while 10 and up, including
     * values of 100 or more, are returned unchanged.
     */
    public static String timeStringConverter(int t)
    {
        String s = "";
        if (t < 10)
        {
            s = "0" + t;
        }
        else
        {
            s = "" + t;
        }
        return s;
    }
    
    /**
     * Green text for true and red text for false, worded in French only when that is the
     * configured language.
     */
    public static String booleanConverter(boolean value)
    {
        if  (value)
        {
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                return("§aActivé");
            }
            else
            {
                return("§aEnabled");
            }
        }
        else
        {
            if (Main.getInstance().configManager.GetLanguage() == Language.FRENCH)
            {
                return("§cDésactivé");
            }
            else
            {
                return("§cDisabled");
            }
        }
    }
    
    /**
     * Each listed ampersand code becomes the matching section-sign code, so "&aHi &lthere" becomes
     * "§aHi §lthere". The patterns contain no regex metacharacters, so replaceAll matches them
     * literally, and any ampersand pair not in the list is left as written. A null message throws
     * on the first contains call.
     */
    public static String transformColorCodes(String msg)
    {
        if (msg.contains("&4")) { msg = msg.replaceAll("&4", "§4"); }
        if (msg.contains("&c")) { msg = msg.replaceAll("&c", "§c"); }
        if (msg.contains("&6")) { msg = msg.replaceAll("&6", "§6"); }
        if (msg.contains("&e")) { msg = msg.replaceAll("&e", "§e"); }
        if (msg.contains("&2")) { msg = msg.replaceAll("&2", "§2"); }
        if (msg.contains("&a")) { msg = msg.replaceAll("&a", "§a"); }
        if (msg.contains("&b")) { msg = msg.replaceAll("&b", "§b"); }
        if (msg.contains("&3")) { msg = msg.replaceAll("&3", "§3"); }
        if (msg.contains("&1")) { msg = msg.replaceAll("&1", "§1"); }
        if (msg.contains("&9")) { msg = msg.replaceAll("&9", "§9"); }
        if (msg.contains("&d")) { msg = msg.replaceAll("&d", "§d"); }
        if (msg.contains("&5")) { msg = msg.replaceAll("&5", "§5"); }
        if (msg.contains("&f")) { msg = msg.replaceAll("&f", "§f"); }
        if (msg.contains("&7")) { msg = msg.replaceAll("&7", "§7"); }
        if (msg.contains("&8")) { msg = msg.replaceAll("&8", "§8"); }
        if (msg.contains("&0")) { msg = msg.replaceAll("&0", "§0"); }
        if (msg.contains("&r")) { msg = msg.replaceAll("&r", "§r"); }
        if (msg.contains("&l")) { msg = msg.replaceAll("&l", "§l"); }
        if (msg.contains("&o")) { msg = msg.replaceAll("&o", "§o"); }
        if (msg.contains("&n")) { msg = msg.replaceAll("&n", "§n"); }
        if (msg.contains("&m")) { msg = msg.replaceAll("&m", "§m"); }
        if (msg.contains("&k")) { msg = msg.replaceAll("&k", "§k"); }
        return msg;
    }
    
    /**
     * Plays the sound at each player's own location, so every player hears it at the given volume
     * wherever they stand.
     */
    public static void PlaySoundToEveryone(Sound sound, float volume, float pitch)
    {
        for (Player player : Bukkit.getOnlinePlayers())
        {
            player.playSound(player.getLocation(), sound, volume, pitch);
        }
    }
    
    /**
     * The player must be a CraftPlayer or the cast throws. The title and subtitle are each wrapped
     * as the text value of a JSON chat component, and the three tick values go into the TIMES
     * packet as fade-in, stay and fade-out durations. Title, subtitle and timing are sent as three
     * separate packets in that order.
     */
    public static void sendTitle(Player player, String title, String subtitle, int ticks1, int ticks2, int ticks3)
    {
        IChatBaseComponent baseTitle = ChatSerializer.a("{\"text\": \"" + title + "\"}");
        IChatBaseComponent baseSubtitle = ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, baseTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, baseSubtitle);
        PacketPlayOutTitle timesPacket = new PacketPlayOutTitle(EnumTitleAction.TIMES, null, ticks1, ticks2, ticks3);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(timesPacket);

    }
}
