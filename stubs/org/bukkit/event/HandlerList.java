// Paper 1.12.2 API stand-in
package org.bukkit.event;

/** The stand-in server keeps the registrations itself; events hand one out for the API's shape. */
public class HandlerList {}
