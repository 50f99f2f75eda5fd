/*
 * Keeps players inside allowed heights on every move event. In the Nether, a player above
 * "Nether.Üst-Katman" is sent to Y 121 and one below "Nether.Alt-Katman" to Y 5, each in the same
 * block column. In the overworld only the lower limit applies, with a fixed message. The whole
 * check is skipped when "Nether.Etkin" is off or the player has the bypass permission, and
 * operators are exempt from every teleport. A config flag can also kill the player after the
 * teleport.
 */
package xyz.ee20.sticore.olaylar;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class NetherRoofEngelleyici implements Listener {

    Main plugin;

    public NetherRoofEngelleyici(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // These are fixed return heights, separate from the configured thresholds. With
        // "Nether.Üst-Katman" at 127, a player at Y 128 is sent to Y 121, below the bedrock roof.
        int top_y = 121;
        int bottom_y = 5;
        // Block coordinates are used, so the return point is the corner of the current block
        // column, with yaw and pitch reset to zero by this Location constructor.
        int x = player.getLocation().getBlockX();
        int z = player.getLocation().getBlockZ();
        Location bottom = new Location(player.getWorld(), x, bottom_y, z);
        Location top = new Location(player.getWorld(), x, top_y, z);
        if (plugin.getConfigBoolean("Nether.Etkin") && !player.hasPermission("sticore.netherroof.bypass")) {
            if (player.getWorld().getEnvironment() == World.Environment.NETHER) {
                if (player.getLocation().getBlockY() > plugin.getConfig().getInt("Nether.Üst-Katman") && !player.isOp()) {
                    player.teleport(top);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Nether.Üst-Katman-Mesajı")));
                    // Health is set to 0 after the teleport, so with this flag on the player dies
                    // at the return point.
                    if (plugin.getConfig().getBoolean("Nether.Üst-Alt-Katmana-Çıkıldığında-Hasar-Versin-Mi"))
                        player.setHealth(0.0);
                }
            }
            if (player.getWorld().getEnvironment() == World.Environment.NETHER) {
                // With "Nether.Alt-Katman" at 5, a player at Y 4 fails this check and is sent to Y
                // 5.
                if (player.getLocation().getBlockY() < plugin.getConfig().getInt("Nether.Alt-Katman") && !player.isOp()) {
                    player.teleport(bottom);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Nether.Alt-Katman-Mesajı")));
                    if (plugin.getConfig().getBoolean("Nether.Üst-Alt-Katmana-Çıkıldığında-Hasar-Versin-Mi"))
                        player.setHealth(0.0);
                }
            }
            // The overworld check reuses the Nether lower threshold and the same kill flag, but
            // sends a fixed text instead of a configured one.
            if (player.getWorld().getEnvironment() == World.Environment.NORMAL) {
                if (player.getLocation().getBlockY() < plugin.getConfig().getInt("Nether.Alt-Katman") && !player.isOp()) {
                    player.teleport(bottom);
                    Utils.sendMessage(player, Utils.getPrefix() + "&6Dünya altına inemezsiniz!");
                    if (plugin.getConfig().getBoolean("Nether.Üst-Alt-Katmana-Çıkıldığında-Hasar-Versin-Mi"))
                        player.setHealth(0.0);
                }
            }
        }
    }

}
