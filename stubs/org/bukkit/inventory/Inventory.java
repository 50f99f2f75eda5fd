// Paper 1.12.2 API stand-in
package org.bukkit.inventory;

public interface Inventory {
    ItemStack[] getContents();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    void clear();
}
