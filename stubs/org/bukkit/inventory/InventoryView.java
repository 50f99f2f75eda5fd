// Paper 1.12.2 API stand-in
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
    public abstract HumanEntity getPlayer();
}
