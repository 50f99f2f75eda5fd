/*
 * Replaces the server's join and quit messages with its own, sent only to online players who
 * haven't opted out. The same object also serves as the toggle command. The listener side and the
 * command side share the kapatanlar set: the command adds or removes the sender's name, and duyur
 * reads it on every join and quit.
 */
package xyz.ee20.sticore.olaylar;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * Replaces the join and quit messages, and /baglantimesajlari turns them off or on for the sender.
 */
public class BaglantiMesajlari implements Listener, CommandExecutor {

    Main plugin;
    /**
     * Names of senders who turned the messages off. They are kept by name rather than by Player,
     * so a choice survives a relog, but only while the plugin is loaded.
     */
    Set<String> kapatanlar = ConcurrentHashMap.newKeySet();

    public BaglantiMesajlari(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Null removes the server's own message, so only duyur's version is shown.
        event.setJoinMessage(null);
        duyur("&7" + event.getPlayer().getName() + " sunucuya katıldı");
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage(null);
        duyur("&7" + event.getPlayer().getName() + " sunucudan ayrıldı");
    }

    private void duyur(String mesaj) {
        for (Player player : Bukkit.getOnlinePlayers())
            if (!kapatanlar.contains(player.getName()))
                Utils.sendMessage(player, mesaj);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // remove returns true only when the name was stored. One call therefore both tests the
        // setting and turns the messages back on.
        if (kapatanlar.remove(sender.getName()))
            Utils.sendMessage(sender, Utils.getPrefix() + "&6Bağlantı mesajları &aaçıldı&6.");
        else {
            kapatanlar.add(sender.getName());
            Utils.sendMessage(sender, Utils.getPrefix() + "&6Bağlantı mesajları &ckapatıldı&6.");
        }
        return true;
    }
}
