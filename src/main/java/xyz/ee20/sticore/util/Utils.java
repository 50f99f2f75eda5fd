/*
 * Static helpers shared by the plugin for colour-coded messaging, kicking, teleporting, random
 * numbers and formatting durations. Every message helper runs its text through color first, so
 * callers can write ampersand codes.
 */
package xyz.ee20.sticore.util;

import java.io.File;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.Main;

public class Utils {

    public static String getPrefix() {
        return color(Main.getPlugin().getConfig().getString("Prefix"));
    }

    /**
     * Turns ampersand codes into Minecraft section-sign codes, so "&cHi" becomes red "Hi".
     */
    private static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(color(message));
    }

    /**
     * Only online operators receive the message; non-op players and the console get nothing.
     */
    public static void sendOpMessage(String message) {
        for (Player player : Bukkit.getOnlinePlayers())
            if (player.isOp())
                sendMessage(player, message);
    }

    public static void kickPlayer(Player player, String message) {
        player.kickPlayer(color(message));
    }

    public static void println(String message) {
        sendMessage(Bukkit.getConsoleSender(), message);
    }

    /**
     * Integer division truncates each unit, so 90061000 ms gives 90061 s and prints "1 gün 1 saat
     * 1 dakika 1 saniye"; any remainder under a second is dropped.
     */
    public static String getFormattedInterval(long millis) {
        long s = millis / 1000;
        return (s / 86400) + " gün " + (s / 3600 % 24) + " saat " + (s / 60 % 60) + " dakika " + (s % 60) + " saniye";
    }

    public static int getRandom(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }

    public static void teleportPlayer(Player player, int x, int y, int z, World world) {
        player.teleport(new Location(world, x, y, z));
    }

    /**
     * The path is relative to the server's working directory, so it resolves only when the world
     * folder sits there.
     */
    public static void deleteFortressDat(String worldName) {
        File file = new File(worldName, "data/Fortress.dat");
        if (file.exists())
            file.delete();
    }
}
