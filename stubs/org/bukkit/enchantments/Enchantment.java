// Paper 1.12.2 API stand-in
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Enchantment(16) {
        @Override
        public int getMaxLevel() { return 5; }
    };
    public Enchantment(int id) {}
    public abstract int getMaxLevel();
}
