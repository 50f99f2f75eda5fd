/*
 * Looks at each page of an edited book and cancels the edit when any page holds a high code point.
 * It only acts while UnicodeKitapSilici is on.
 */
package xyz.ee20.sticore.antilag;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels a book edit holding a character of more than two bytes in UTF-8 (code point 0x800 and
 * up), so Turkish letters pass.
 */
public class UnicodeKitapSilici implements Listener {

    Main plugin;

    public UnicodeKitapSilici(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBookEdit(PlayerEditBookEvent event) {
        if (!plugin.getConfigBoolean("UnicodeKitapSilici"))
            return;
        for (String page : event.getNewBookMeta().getPages())
            if (page.codePoints().anyMatch(c -> c >= 0x800))
                event.setCancelled(true);
    }
}
