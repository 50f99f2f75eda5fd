// Stand-in server: an inventory whose slots hold the item stacks themselves, so changes to them show;
// as in Bukkit, a hand's item is a copy.
package standin;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.inventory.*;

public class HostInventory implements PlayerInventory {
    private final ItemStack[] items;

    public HostInventory(int size) { items = new ItemStack[size]; }

    public ItemStack getItem(int index) {
        ItemStack item = items[index];
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++)
            contents[i] = getItem(i);
        return contents;
    }

    public void setItem(int index, ItemStack item) { items[index] = item; }
    public void clear() { Arrays.fill(items, null); }

    /** Slot 0 is the held hotbar slot and slot 40 the off hand, as in a player's inventory. */
    public ItemStack getItemInMainHand() { return hand(0); }
    public ItemStack getItemInOffHand() { return hand(40); }

    private ItemStack hand(int index) {
        // The main hand is always slot 0 here, while in Bukkit it follows the held hotbar slot, 0
        // to 8.
        return getItem(index) == null ? new ItemStack(Material.AIR) : items[index].clone();
    }
}
