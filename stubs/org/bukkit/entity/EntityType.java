// Paper 1.12.2 API stand-in
package org.bukkit.entity;

/**
 * Only these few of Bukkit's types.
 */
public enum EntityType { PLAYER, DROPPED_ITEM, ITEM_FRAME, BOAT, MINECART, WITHER, FALLING_BLOCK, ZOMBIE }
