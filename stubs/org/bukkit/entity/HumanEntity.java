// Paper 1.12.2 API stand-in
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.*;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();
    Inventory getEnderChest();
    InventoryView getOpenInventory();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
    GameMode getGameMode();
    void setGameMode(GameMode mode);
}
