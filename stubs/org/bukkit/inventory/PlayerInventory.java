// Paper 1.12.2 API stand-in
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();
    ItemStack getItemInOffHand();
}
