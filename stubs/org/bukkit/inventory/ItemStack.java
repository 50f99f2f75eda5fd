// Paper 1.12.2 API stand-in
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Holds no durability or meta and keeps Object's identity equals, unlike Bukkit, whose equals
 * compares type, amount and meta.
 */
public class ItemStack {
    private Material type;
    private int amount;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public Map<Enchantment, Integer> getEnchantments() { return Collections.unmodifiableMap(enchantments); }
    public void addUnsafeEnchantment(Enchantment ench, int level) { enchantments.put(ench, level); }
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
