/*
 * Tests the packet-level limits that use ProtocolLib: recipe-book spam, packet fly, boat fly,
 * creative slots for non-creative players, elytra position packets and window-click flooding.
 * host.receive returns whether an incoming packet was refused, and kicked advances one tick before
 * checking, because kicks only take effect on a later tick.
 */
package xyz.ee20.sticore;

import static com.comphenix.protocol.PacketType.Play.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.entity.*;
import org.junit.jupiter.api.*;
import standin.HostPlayer;

class PacketTest extends ServerTest {
    @BeforeAll
    static void up() throws Exception {
        start(true, "PacketFlyPatch.Etkin", true, "BoatFlyYaması", true, "ElitraPacketKısıtla", true, "AntiBot.Etkin", false);
    }

    static Entity spawn(EntityType t) {
        return host.getWorld("world").spawnEntity(host.getWorld("world").getSpawnLocation(), t);
    }

    static boolean kicked(HostPlayer p) {
        host.tick(1);
        return !p.isOnline();
    }

    @Test
    void recipeBook() {
        HostPlayer p = join();
        // The first recipe packet passes and a second in the same tick is refused. After that, one
        // packet passes per tick for six ticks, and the ninth packet in all leads to a kick.
        assertFalse(host.receive(p, AUTO_RECIPE));
        assertTrue(host.receive(p, AUTO_RECIPE));
        for (int i = 0; i < 6; i++)
            assertFalse(kicked(p) || host.receive(p, AUTO_RECIPE));
        assertFalse(kicked(p));
        host.receive(p, AUTO_RECIPE);
        assertTrue(kicked(p));
    }

    @Test
    void packetFly() {
        HostPlayer p = join();
        // 90 teleport accepts pass while gliding alternates; one from a minecart also passes, but
        // the next one without a vehicle is refused, until 100 ticks have gone by.
        for (int i = 0; i < 90; i++) {
            p.gliding = i % 2 == 0;
            assertFalse(host.receive(p, TELEPORT_ACCEPT));
        }
        p.vehicle = spawn(EntityType.MINECART);
        assertFalse(host.receive(p, TELEPORT_ACCEPT));
        p.vehicle = null;
        assertTrue(host.receive(p, TELEPORT_ACCEPT));
        host.tick(100);
        assertFalse(host.receive(p, TELEPORT_ACCEPT));
    }

    @Test
    void boatFly() {
        HostPlayer p = join();
        Entity boat = spawn(EntityType.BOAT);
        // 30 packets with no vehicle, 30 from minecarts and 25 from the boat leave the boat
        // intact. The 86th packet marks it, and it is removed only on the next tick.
        for (int i = 0; i < 85; i++) {
            p.vehicle = i < 30 ? null : i < 60 ? spawn(EntityType.MINECART) : boat;
            host.receive(p, USE_ENTITY);
        }
        assertTrue(boat.isValid());
        host.receive(p, USE_ENTITY);
        assertTrue(boat.isValid());
        host.tick(1);
        assertFalse(boat.isValid());
    }

    @Test
    void creativeSlot() {
        HostPlayer s = join(), c = join();
        c.gameMode = GameMode.CREATIVE;
        // A survival player's creative-slot packet is refused and leads to a kick; a creative
        // player's passes.
        assertTrue(host.receive(s, SET_CREATIVE_SLOT));
        assertFalse(host.receive(c, SET_CREATIVE_SLOT));
        assertTrue(kicked(s));
        assertTrue(c.isOnline());
    }

    @Test
    void elytra() {
        HostPlayer q = join();
        for (int i = 0; i < 80; i++) {
            q.gliding = i < 40;
            // The restriction is turned on only while not gliding, so none of these 80 packets are
            // refused.
            plugin.getConfig().set("ElitraPacketKısıtla", !q.gliding);
            assertFalse(host.receive(q, POSITION));
        }
        String[] c = {"en_us", "Elytras are", "es_es", "Los Elytras", "tr_tr", "Elitralar"};
        for (int k = 0; k < 6; k++) {
            HostPlayer p = join();
            // k % 3 * 2 takes the locale and message in turn; for example, k = 4 gives index 2,
            // "es_es", expecting "Los Elytras" in the kick.
            p.locale = c[k % 3 * 2];
            p.gliding = true;
            for (int i = 0; i < 30; i++)
                assertFalse(host.receive(p, i % 2 == 0 ? POSITION : POSITION_LOOK));
            // After 30 alternating position packets, the 31st is refused, gliding is stopped and
            // the player is kicked in their own locale.
            assertTrue(host.receive(p, k < 3 ? POSITION : POSITION_LOOK));
            assertFalse(p.gliding);
            assertTrue(kicked(p));
            assertTrue(p.kickMessage.contains(c[k % 3 * 2 + 1]));
        }
    }

    @Test
    void windowClick() {
        HostPlayer p = join();
        // 200 clicks spread five per tick over 40 ticks never trigger a kick.
        for (int i = 1; i <= 200; i++) {
            host.receive(p, WINDOW_CLICK);
            host.tick(i % 5 == 0 ? 1 : 0);
        }
        host.tick(15);
        // After 15 idle ticks, 115 clicks within one tick are tolerated and the 116th causes a
        // kick.
        for (int i = 0; i < 115; i++)
            host.receive(p, WINDOW_CLICK);
        assertFalse(kicked(p));
        host.receive(p, WINDOW_CLICK);
        assertTrue(kicked(p));
    }
}
