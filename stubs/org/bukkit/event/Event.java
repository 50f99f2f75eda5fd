// Paper 1.12.2 API stand-in
package org.bukkit.event;

public abstract class Event {
    public Event() {}
    /**
     * Ignores isAsync, which Bukkit stores for isAsynchronous.
     */
    public Event(boolean isAsync) {}
    public abstract HandlerList getHandlers();
}
