/*
 * Bukkit event raised once per second from a separate thread; it carries no data, and listeners
 * use it to reset per-second counters. Its handler list is a single static instance that every
 * instance returns.
 */
package xyz.ee20.sticore.util;

import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import xyz.ee20.sticore.Main;

/**
 * Fired by Main every second from its own thread, so it is asynchronous.
 */
public class SecondPassEvent extends Event {
    /**
     * One list for the whole event type, so listeners registered through any instance see every
     * firing.
     */
    private static final HandlerList handlers = new HandlerList();

    /**
     * Passing true to super marks the event asynchronous, so Bukkit accepts it from a thread other
     * than the main server thread.
     */
    public SecondPassEvent(Logger logger, Main plugin) {
        super(true);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by reflection when registering listeners, so it must stay
     * static and return the same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
