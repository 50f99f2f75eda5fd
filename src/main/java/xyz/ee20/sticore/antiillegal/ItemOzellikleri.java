/*
 * Holds the item rules that every antiillegal listener calls through plugin.getItemUtils().
 * isIllegal decides one stack: blocked materials first, then stack size, then enchantment levels.
 * Each check returns at its first hit. deleteIllegals applies isIllegal to every slot of an
 * inventory and empties the slots that fail. No state is kept between calls.
 */
package xyz.ee20.sticore.antiillegal;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import xyz.ee20.sticore.Main;

/**
 * Tells illegal items apart and removes them from inventories.
 */
public class ItemOzellikleri {

    Main plugin;

    public ItemOzellikleri(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * An item is illegal when olaylar.BlokYerlestirme would refuse to place it or it is a spawn egg,
     * when its stack is larger than its material allows, or when an enchantment is above its maximum.
     */
    public boolean isIllegal(ItemStack item) {
        // Empty slots arrive as null, so they count as legal and deleteIllegals leaves them alone.
        if (item == null)
            return false;
        switch (item.getType()) {
            case BEDROCK:
            case ENDER_PORTAL_FRAME:
            case BARRIER:
            case MOB_SPAWNER:
            case MONSTER_EGG:
                return true;
            default:
                break;
        }
        // Example: 65 stone, whose material allows 64, is illegal.
        if (item.getAmount() > item.getType().getMaxStackSize())
            return true;
        for (Map.Entry<Enchantment, Integer> enchantment : item.getEnchantments().entrySet())
            if (enchantment.getValue() > enchantment.getKey().getMaxLevel())
                return true;
        return false;
    }

    public void deleteIllegals(Inventory inventory) {
        ItemStack[] contents = inventory.getContents();
        // Index i of getContents matches the slot index given to setItem, so only the failing
        // slots are emptied.
        for (int i = 0; i < contents.length; i++)
            if (isIllegal(contents[i]))
                inventory.setItem(i, null);
    }
}
