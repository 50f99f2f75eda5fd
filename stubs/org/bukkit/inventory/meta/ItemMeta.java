// Paper 1.12.2 API stand-in
package org.bukkit.inventory.meta;

public interface ItemMeta {}
