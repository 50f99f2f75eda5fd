/*
 * Rejects an edited book that has too many pages or an overlong page, while BookBan is on.
 */
package xyz.ee20.sticore.patches;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels a book edit past the game's own limits: 50 pages, 256 characters a page.
 */
public class BookBan implements Listener {

    @EventHandler
    public void onBookEdit(PlayerEditBookEvent event) {
        if (!Main.getPlugin().getConfigBoolean("BookBan"))
            return;
        if (event.getNewBookMeta().getPageCount() > 50)
            event.setCancelled(true);
        // length counts UTF-16 units, so a page of 129 emoji, 258 units, is refused.
        for (String page : event.getNewBookMeta().getPages())
            if (page.length() > 256)
                event.setCancelled(true);
    }
}
