// PaperLib replacement, shaded into the plug-in's jar: tells Paper and Spigot servers apart by their classes.
package io.papermc.lib;

import org.bukkit.plugin.Plugin;

public final class PaperLib {
    private PaperLib() {}
    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    public static boolean isPaper() { return hasClass("com.destroystokyo.paper.PaperConfig"); }
    public static boolean isSpigot() { return hasClass("org.spigotmc.SpigotConfig"); }
    public static void suggestPaper(Plugin plugin) {
        if (!isPaper())
            plugin.getLogger().warning(plugin.getName() + " works best on Paper, which this server is not running. Get it at https://papermc.io");
    }
}
