// Paper 1.12.2 API stand-in
package org.bukkit.event.inventory;

/**
 * Only one of Bukkit's actions.
 */
public enum InventoryAction { PICKUP_ALL }
