/*
 * Tests the core protections: the /sti admin command and config reload, /say and /bed, the command
 * whitelist and troll commands, illegal blocks, nether roof and floor limits, chunk-ban limits,
 * forced gamemode and op, map spam, and teleport exploits. Before each test, reset reloads the
 * config, turns AntiBot off again and joins a fresh player p. The helpers fire a single event for
 * p and return the no result, or the Y the plugin left the player at.
 */
package xyz.ee20.sticore;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import com.destroystokyo.paper.event.entity.EntityTeleportEndGatewayEvent;
import java.io.File;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import standin.HostPlayer;

class CoreTest extends ServerTest {
	static World w, n;
	HostPlayer p;

	@BeforeAll
	static void up() throws Exception {
		start(true, "TrollKomutlar", true);
		w = Bukkit.getWorld("world");
		n = Bukkit.getWorld("world_nether");
	}

	@BeforeEach
	void reset() {
		// Reloading drops the values earlier tests wrote with set, which is why AntiBot has to be
		// turned off again after it.
		plugin.reloadConfig();
		set("AntiBot.Etkin", false);
		p = join();
	}

	boolean cmd(Player x, String m) { return no(new PlayerCommandPreprocessEvent(x, m)); }
	/**
	 * Fires an interaction for p holding a new stack of the material, aimed at the block at (0,
	 * 64, 0).
	 */
	boolean use(Action a, Material m) { return no(new PlayerInteractEvent(p, a, new ItemStack(m), w.getBlockAt(0, 64, 0), null)); }

	/**
	 * Sets the block at (x, y, 0) first, then fires a placement that uses p's main-hand item, so
	 * the check sees both the block type and the item held.
	 */
	boolean place(int x, int y, Material m) {
		Block b = w.getBlockAt(x, y, 0);
		b.setType(m);
		return no(new BlockPlaceEvent(b, null, null, p.getInventory().getItemInMainHand(), p, true));
	}

	/**
	 * Teleports p to (5, y, 7) and fires a move event with no change of position; the returned Y
	 * shows where the plugin put p in response.
	 */
	double move(World v, int y) {
		p.teleport(new Location(v, 5, y, 7));
		host.fire(new PlayerMoveEvent(p, p.getLocation(), p.getLocation()));
		return p.getLocation().getY();
	}

	boolean typed(HostPlayer x, String t, String s) {
		host.type(x, t);
		return last(x).contains(s);
	}

	@Test
	void sti() throws Exception {
		assertTrue(typed(p, "/sti yenile", "Versiyon§r§c 1.0"));
		// Tab completion lists the three subcommands in this order.
		assertEquals(asList("yenile", "versiyon", "yardim"), host.complete(p, "sti "));
		p.op = true;
		assertTrue(typed(p, "/sti versiyon", "Versiyon §r§c1.0") && typed(p, "/sti YARDIM", "baglanti"));
		File f = new File("plugins/STICore/config.yml");
		f.delete();
		// After config.yml is deleted, reloading writes it again.
		assertTrue(typed(p, "/sti yenile", "yüklendi") && f.exists());
		// Writing a light limit of 0 and then reloading makes the next torch placement refused,
		// which shows reload reads the file from disk.
		Files.write(f.toPath(), "IşıkLagı: {Saniyede-Maksimum: 0}".getBytes());
		host.type(p, "/sti yenile");
		f.delete();
		assertTrue(place(300, 64, TORCH));
	}

	@Test
	void sayAndBed() {
		HostPlayer q = join();
		p.op = true;
		host.type(p, "/say &cselam dünya");
		// Ampersand codes are translated, and the broadcast ends with a trailing space.
		assertEquals("§d[Sunucu] §f§cselam dünya ", last(q));
		assertTrue(typed(p, "/say", "mesaj") && typed(q, "/say x", "İzniniz"));
		// Under the default locale /bed replies in English; the console is refused.
		assertTrue(typed(q, "/bed", "don't"));
		host.dispatch(host.console, "bed");
		assertTrue(host.console.messages.toString().contains("Konsolun"));
		p.locale = "tr_tr";
		p.bedSpawn = new Location(w, 10.7, 64, -3.2);
		host.type(p, "/yatak");
		// Coordinates are floored, so X 10.7 prints as 10 and Z -3.2 as -4.
		assertTrue(p.messages.contains("§6Koordinatları (XYZ) : §b10 / 64 / -4"));
	}

	@Test
	void commands() {
		set("KomutBeyazListesi", true);
		HostPlayer q = join(), r = join();
		// With the whitelist on, a non-op's /gm is refused, but /BED with an argument passes, so
		// matching ignores case and arguments.
		assertTrue(cmd(p, "/gm") && !cmd(p, "/BED x"));
		p.op = true;
		assertFalse(cmd(p, "/gm"));
		set("YetkililerBypassEdebilsinMi", false);
		// Once YetkililerBypassEdebilsinMi is false, op no longer gets past the whitelist.
		assertTrue(cmd(p, "/gm") && cmd(q, "/dupe x"));
		assertTrue(typed(r, "/dupes", "Bu komutu"));
		host.type(q, "/kurallar");
		host.type(r, "/rules");
		// /kurallar sets q's health to 0 and kicks with the "KURAL YOK" message; /rules takes r
		// offline as well.
		assertTrue(q.health == 0 && q.kickMessage.contains("KURAL YOK") && !r.isOnline());
	}

	@Test
	void illegalBlocks() {
		PlayerInventory i = p.getInventory();
		for (Material m : asList(BEDROCK, BARRIER, MOB_SPAWNER, ENDER_PORTAL_FRAME)) {
			i.setItem(0, new ItemStack(m));
			// Each placement is refused and the block is removed from the hand.
			assertTrue(place(100, 64, m) && i.getItemInMainHand().getType() == AIR);
		}
		// Slot 40 is the off-hand; an eye of ender there does not make placing the frame allowed.
		i.setItem(40, new ItemStack(EYE_OF_ENDER));
		i.setItem(0, new ItemStack(ENDER_PORTAL_FRAME));
		assertTrue(place(100, 64, ENDER_PORTAL_FRAME) && i.getItemInMainHand().getType() == AIR);
		// The hand is now empty, so neither placement is refused: the check goes by the held item,
		// not the block type.
		assertFalse(place(100, 64, ENDER_PORTAL_FRAME) || place(100, 64, DISPENSER));
		// At Y 64 a dispenser passes, but at Y 251 and Y 4 it is refused.
		assertTrue(place(100, 251, DISPENSER) && place(100, 4, DISPENSER));
		Block b = w.getBlockAt(101, 64, 0);
		for (Material m : asList(BEDROCK, ENDER_PORTAL_FRAME, ENDER_PORTAL)) {
			b.setType(m);
			assertTrue(no(new BlockBreakEvent(b, p)));
		}
		assertTrue(use(RIGHT_CLICK_BLOCK, MONSTER_EGG));
		b.setType(DISPENSER);
		((InventoryHolder) b.getState()).getInventory().setItem(3, new ItemStack(MONSTER_EGG));
		// A dispenser holding a spawn egg has its redstone current cut to 0 and is itself removed.
		assertTrue(host.fire(new BlockRedstoneEvent(b, 0, 15)).getNewCurrent() == 0 && b.getType() == AIR);
	}

	@Test
	void netherRoof() {
		// Going above the nether roof puts p back at Y 121 with a message.
		assertTrue(move(n, 130) == 121 && last(p).contains("tavan"));
		set("Nether.Alt-Katman", 5);
		// With the floor set to 5, Y 2 becomes 5 in both the nether and the overworld.
		assertTrue(move(n, 2) == 5 && move(w, 2) == 5 && last(p).contains("Dünya alt"));
		set("Nether.Üst-Alt-Katmana-Çıkıldığında-Hasar-Versin-Mi", true);
		// With damage enabled, going over the roof also leaves p at 0 health.
		assertTrue(move(n, 130) == 121 && p.health == 0);
		p.permissions.put("sticore.netherroof.bypass", true);
		// Either the bypass permission or op status leaves p at Y 130.
		assertEquals(130, move(n, 130));
		p.permissions.put("sticore.netherroof.bypass", false);
		p.op = true;
		assertEquals(130, move(n, 130));
	}

	@Test
	void chunkBan() {
		set("AntiChunkBan.TileEntity-Maksimum", 0);
		set("AntiChunkBan.KafaSayısı-Maksimum", 1);
		// Blocks x 200 to 202 all lie in chunk 12. With a tile-entity limit of 0 the chest is
		// refused, the first skull passes, and the second skull goes over the skull limit of 1.
		assertTrue(place(200, 64, CHEST) && !place(201, 64, SKULL) && place(202, 64, SKULL) && last(p).contains("çok fazla"));
		p.permissions.put("sticore.chunkban.bypass", true);
		assertFalse(place(203, 64, SKULL) || place(204, 64, CHEST));
		p.permissions.put("sticore.chunkban.bypass", false);
		w.spawnEntity(p.getLocation(), EntityType.ITEM_FRAME);
		p.teleport(new Location(w, 40, 64, 0));
		// Every item-frame use is refused without a kick; from i = 10 on, the reply contains
		// "Devam". The next use after the loop ends in the kick checked below.
		for (int i = 3; i < 20; i++) {
			assertTrue(use(RIGHT_CLICK_BLOCK, ITEM_FRAME) && p.isOnline());
			assertEquals(i >= 10, last(p).contains("Devam"));
		}
		use(RIGHT_CLICK_BLOCK, ITEM_FRAME);
		assertEquals("§8[§cSTICore§8] §r§6Chunk ban denemesi.", p.kickMessage);
	}

	@Test
	void antiGamemode() {
		set("GamemodeVeOPKontrolEt", true);
		set("Gamemode0VeDeOPZorla", true);
		HostPlayer b = join(), l = join();
		set("BeyazListe", asList(l.getUniqueId().toString()));
		p.op = b.op = l.op = true;
		p.gameMode = b.gameMode = GameMode.CREATIVE;
		// p is caught through a command and b through an inventory click; both lose op, go to
		// survival and are kicked.
		host.type(p, "/bed");
		host.type(l, "/bed");
		host.fire(new InventoryClickEvent(b.getOpenInventory(), null, 0, null, null));
		for (HostPlayer x : asList(p, b))
			assertTrue(!x.op && !x.isOnline() && x.gameMode == GameMode.SURVIVAL);
		assertTrue(l.op && l.isOnline());
	}

	@Test
	void mapSpam() {
		// Five empty left clicks in the air do not take up the map budget.
		for (int i = 0; i < 5; i++)
			use(LEFT_CLICK_AIR, AIR);
		assertFalse(use(RIGHT_CLICK_BLOCK, MAP));
		// Only a right click in the air with a map is refused; clicking a block or left clicking
		// passes.
		assertTrue(use(RIGHT_CLICK_AIR, MAP) && last(p).contains("harita"));
		assertFalse(use(LEFT_CLICK_AIR, MAP));
		// A new second plus one tick makes the same use pass again.
		second();
		host.tick(1);
		assertFalse(use(RIGHT_CLICK_AIR, MAP));
	}

	@Test
	void playerMove() {
		Entity b = p.vehicle = w.spawnEntity(new Location(w, 9, 64, 9), EntityType.BOAT);
		move(w, 64);
		assertSame(b, p.vehicle);
		b.teleport(new Location(w, 40, 64, 0));
		// Once the boat has moved far away from p, a move event takes p out of it.
		move(w, 64);
		assertNull(p.vehicle);
		set("TPAExploitEngelle", true);
		Location l = new Location(w, 100.7, 70, -5.5);
		// A command teleport is refused and p is first put at Y 18000. After two ticks p is at the
		// target with X and Z floored, 100.7 becoming 100 and -5.5 becoming -6.
		assertTrue(no(new PlayerTeleportEvent(p, l, l, PlayerTeleportEvent.TeleportCause.COMMAND)) && p.getLocation().getY() == 18000);
		host.tick(2);
		l = p.getLocation();
		assertTrue(l.getX() == 100 && l.getZ() == -6);
		// Gateway and portal travel are refused for the boat but not for the player.
		assertTrue(no(new EntityTeleportEndGatewayEvent(b, l, l, null)) && no(new EntityPortalEvent(b, l, l)));
		assertFalse(no(new EntityTeleportEndGatewayEvent(p, l, l, null)) || no(new EntityPortalEvent(p, l, l)));
	}
}
