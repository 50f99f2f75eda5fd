/*
 * Boots a Bukkit plugin that registers many event listeners and commands and, when ProtocolLib is
 * loaded, adds packet listeners that throttle or block specific client packets. Most of the packet
 * listeners follow one pattern. Each packet raises a per-player counter in a concurrent map, and a
 * delayed Bukkit task lowers it again, so the value counts the packets seen in a recent window.
 * When the counter reaches its cap, the listener cancels the packet, kicks the player or removes a
 * vehicle. onEnable builds all of this in a fixed order, and onDisable undoes it.
 */
package xyz.ee20.sticore;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import io.papermc.lib.PaperLib;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.ee20.sticore.antiillegal.ChunkLoad;
import xyz.ee20.sticore.antiillegal.HopperTransfer;
import xyz.ee20.sticore.antiillegal.InventoryClose;
import xyz.ee20.sticore.antiillegal.InventoryOpen;
import xyz.ee20.sticore.antiillegal.ItemAlma;
import xyz.ee20.sticore.antiillegal.ItemOzellikleri;
import xyz.ee20.sticore.antiillegal.PlayerScroll;
import xyz.ee20.sticore.antilag.BlockRedstone;
import xyz.ee20.sticore.antilag.BlokFizikleri;
import xyz.ee20.sticore.antilag.Elytra;
import xyz.ee20.sticore.antilag.IsikGuncellemesiLagi;
import xyz.ee20.sticore.antilag.LagYaptiranAciklar;
import xyz.ee20.sticore.antilag.Offhand;
import xyz.ee20.sticore.antilag.UnicodeKitapSilici;
import xyz.ee20.sticore.antilag.VagonLagi;
import xyz.ee20.sticore.antilag.WitherSpawn;
import xyz.ee20.sticore.commands.AnaKomut;
import xyz.ee20.sticore.commands.DunyaDegistirici;
import xyz.ee20.sticore.commands.HizKomutu;
import xyz.ee20.sticore.commands.KillKomutu;
import xyz.ee20.sticore.commands.KomutBeyazListesi;
import xyz.ee20.sticore.commands.OpenInv;
import xyz.ee20.sticore.commands.OzelSayKomutu;
import xyz.ee20.sticore.commands.TabCompleteFix;
import xyz.ee20.sticore.commands.TrollKomutlar;
import xyz.ee20.sticore.commands.UptimeCommand;
import xyz.ee20.sticore.commands.UuidKomutu;
import xyz.ee20.sticore.commands.YardimKomutu;
import xyz.ee20.sticore.commands.Yatak;
import xyz.ee20.sticore.olaylar.BaglantiMesajlari;
import xyz.ee20.sticore.olaylar.BlokYerlestirme;
import xyz.ee20.sticore.olaylar.EntityDamageEvent;
import xyz.ee20.sticore.olaylar.KovaKullanmaOlayi;
import xyz.ee20.sticore.olaylar.NetherRoofEngelleyici;
import xyz.ee20.sticore.olaylar.OyuncuSohbet;
import xyz.ee20.sticore.olaylar.SunucuyaKatilmaOlayi;
import xyz.ee20.sticore.patches.AntiChunkBan;
import xyz.ee20.sticore.patches.AntiGamemode1;
import xyz.ee20.sticore.patches.BedrockDuzeltici;
import xyz.ee20.sticore.patches.BookBan;
import xyz.ee20.sticore.patches.Botlar;
import xyz.ee20.sticore.patches.FallingBlock;
import xyz.ee20.sticore.patches.GateWay;
import xyz.ee20.sticore.patches.HaritaDoldurma;
import xyz.ee20.sticore.patches.PlayerMove;
import xyz.ee20.sticore.util.CH;
import org.bstats.bukkit.Metrics;
import xyz.ee20.sticore.util.SecondPassEvent;
import xyz.ee20.sticore.util.Utils;

/**
 * Plugin entry point. Its public counter maps are written by the anonymous packet listeners
 * created in onEnable. The static plugin field is the handle those listeners pass to the
 * scheduler.
 */
public class Main extends JavaPlugin implements CommandExecutor {

    /**
     * Set at the start of onEnable and nulled in onDisable, so it is only non-null between those
     * two calls.
     */
    public static Main plugin;

    /**
     * Looks the instance up by class through JavaPlugin.getPlugin instead of reading the static
     * field.
     */
    public static Main getPlugin() {
        return Main.getPlugin(Main.class);
    }


    /**
     * Holds names of players whose AUTO_RECIPE packet passed in the current tick. Each name is
     * removed one tick after it is added.
     */
    public Set<String> crafting = ConcurrentHashMap.newKeySet();
    /**
     * Per-player AUTO_RECIPE count over a 500-tick window, capped at the RecipeBookEşiği value.
     */
    public Map<Player, Integer> recipeLevels = new ConcurrentHashMap<>();
    /**
     * Per-player TELEPORT_ACCEPT count over a 100-tick window, used only by the PacketFlyPatch
     * listener.
     */
    public Map<Player, Integer> levels = new ConcurrentHashMap<>();
    /**
     * Per-player count of POSITION and POSITION_LOOK packets sent while gliding, over a 33-tick
     * window. Both listeners add to this one map, so the two packet types share a single number.
     */
    public Map<Player, Integer> elitraexploit = new ConcurrentHashMap<>();
    /**
     * Per-player WINDOW_CLICK count over a 15-tick window, capped at 115.
     */
    public Map<Player, Integer> clickLevels = new ConcurrentHashMap<>();
    /**
     * Per-player USE_ENTITY count while riding a boat, over a 200-tick window, capped at 25.
     */
    public Map<Player, Integer> boatLevels = new ConcurrentHashMap<>();
    /**
     * Assigned only when ProtocolLib is present; otherwise it stays null.
     */
    ProtocolManager protocolManager;

    /**
     * Wall-clock milliseconds at the most recent onEnable.
     */
    public static long startTime;

    /**
     * Captured once when the plugin object is built, then reused for every listener registration
     * and for the per-second callEvent.
     */
    private final PluginManager pluginManager = getServer().getPluginManager();

    /**
     * A single instance, handed out by getItemUtils.
     */
    private final ItemOzellikleri itemUtils = new ItemOzellikleri(this);

    /**
     * One event object, reused for every firing; the executor below dispatches it once per second.
     */
    SecondPassEvent secondPassEvent = new SecondPassEvent(getLogger(), this);
    /**
     * Four-thread pool that runs the per-second dispatch. onDisable shuts it down, and onEnable
     * replaces it when it finds it shut down.
     */
    ScheduledExecutorService service = Executors.newScheduledThreadPool(4);

    /**
     * The same object serves both as a listener and as the baglantimesajlari command executor, so
     * the events and the command share its state.
     */
    BaglantiMesajlari connectionMessages = new BaglantiMesajlari(this);

    /**
     * Setup runs in a fixed order: static handle and start time, then the always-on listeners and
     * the falling-block timer, then the ProtocolLib packet listeners if that plugin is loaded,
     * then the config-gated listeners, the command executors and last the per-second event pool.
     * Every toggle except ElitraPacketKısıtla is read only here, so changing one takes effect on
     * the next enable.
     */
    @Override
    public void onEnable() {
        // Assigned before anything is registered, because the lambdas scheduled below pass this
        // static field to the scheduler.
        plugin = this;
        startTime = System.currentTimeMillis();
        getLogger().info("Yükleniyor...");
        // These static begin calls run before instances of the same two classes are registered as
        // listeners below.
        AntiChunkBan.begin();
        IsikGuncellemesiLagi.begin();
        // Identifier handed to the bStats Metrics constructor.
        int pluginId = 10463;
        Metrics metrics = new Metrics(this, pluginId);

        // A failing CH.enable only prints its stack trace, and enabling continues with the
        // remaining steps.
        try {
            CH.enable();
        } catch (IOException e) {
            e.printStackTrace();
        }

        getLogger().info("Eventler register ediliyor...");
        pluginManager.registerEvents(new BlokYerlestirme(this), this);
        pluginManager.registerEvents(new Offhand(this), this);
        pluginManager.registerEvents(new LagYaptiranAciklar(this), this);
        pluginManager.registerEvents(new GateWay(), this);
        pluginManager.registerEvents(new PlayerMove(), this);
        pluginManager.registerEvents(new IsikGuncellemesiLagi(), this);
        pluginManager.registerEvents(new HaritaDoldurma(), this);
        pluginManager.registerEvents(new Botlar(this), this);
        pluginManager.registerEvents(new KillKomutu(), this);
        pluginManager.registerEvents(new BookBan(), this);
        pluginManager.registerEvents(new BedrockDuzeltici(this), this);
        pluginManager.registerEvents(new AntiChunkBan(this), this);
        pluginManager.registerEvents(new NetherRoofEngelleyici(this), this);
        pluginManager.registerEvents(new SunucuyaKatilmaOlayi(this), this);
        pluginManager.registerEvents(new Elytra(this), this);
        pluginManager.registerEvents(new EntityDamageEvent(this), this);
        pluginManager.registerEvents(new BlockRedstone(this), this);
        pluginManager.registerEvents(new WitherSpawn(), this);
        pluginManager.registerEvents(new KomutBeyazListesi(this), this);
        pluginManager.registerEvents(new AntiGamemode1(this), this);
        pluginManager.registerEvents(new BlokFizikleri(this), this);
        pluginManager.registerEvents(new KovaKullanmaOlayi(this), this);
        pluginManager.registerEvents(new VagonLagi(this), this);
        pluginManager.registerEvents(new OyuncuSohbet(this), this);
        pluginManager.registerEvents(new UnicodeKitapSilici(this), this);
        pluginManager.registerEvents(connectionMessages, this);
        // FallingBlock runs on the main thread right away and then every 2400 ticks, which is two
        // minutes at the normal 20 ticks per second.
        Bukkit.getScheduler().runTaskTimer(this, new FallingBlock(), 0, 2400);

        /* Anti-Illegal Event Register */
        pluginManager.registerEvents(new xyz.ee20.sticore.antiillegal.BlokYerlestirme(this), this);
        pluginManager.registerEvents(new HopperTransfer(this), this);
        pluginManager.registerEvents(new InventoryClose(this), this);
        pluginManager.registerEvents(new InventoryOpen(this), this);
        pluginManager.registerEvents(new ItemAlma(this), this);
        pluginManager.registerEvents(new PlayerMove(), this);
        pluginManager.registerEvents(new PlayerScroll(this), this);

        // Every packet listener is inside this branch. Without ProtocolLib only a warning is
        // logged, and the ChunkLoad and TrollKomutlar registrations after the branch still run.
        if (getServer().getPluginManager().getPlugin("ProtocolLib") != null) {
            getLogger().info("ProtocolLib bulundu! Paket Kontrolleri etkinleştiriliyor...");
            protocolManager = ProtocolLibrary.getProtocolManager();
            if (getConfig().getBoolean("AutoRecipeBookExploitEngelle", true)) {
                // Lets at most one AUTO_RECIPE packet per player name through per tick. The first
                // packet adds the name and schedules its removal one tick later. Any further
                // packet that arrives before that removal is cancelled.
                protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, PacketType.Play.Client.AUTO_RECIPE) {
                    // Tamamen/görünmez itemlerin tarif kitabı exploitinden gelen paketleri iptal eder
                    @Override

                    public void onPacketReceiving(PacketEvent event) {
                        if (event.getPacketType() == PacketType.Play.Client.AUTO_RECIPE) {
                            if (crafting.contains(event.getPlayer().getName()))
                                event.setCancelled(true);
                            else {
                                crafting.add(event.getPlayer().getName());
                                Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> crafting.remove(event.getPlayer().getName()), 1);
                            }
                        }
                    }
                });
            }

            // Counts AUTO_RECIPE packets per player over 500 ticks, which is 25 seconds at 20
            // ticks per second. Each counted packet adds 1 and schedules a matching minus 1. With
            // the default threshold of 8, packets one to eight raise the count to 8, and the ninth
            // packet in the window causes a kick. At the cap nothing is added or scheduled, so the
            // count drops again as earlier decrements run.
            if (getConfig().getBoolean("AutoRecipeBookExploitEngelle", true)) {
                protocolManager.addPacketListener(
                        new PacketAdapter(this,
                                ListenerPriority.HIGHEST, PacketType.Play.Client.AUTO_RECIPE) {
                            // Tamamen/görünmez itemlerin tarif kitabı exploitinden gelen paketleri iptal eder
                            @Override
                            public void onPacketReceiving(PacketEvent event) {
                                Player e = event.getPlayer();
                                if (event.getPacketType() == PacketType.Play.Client.AUTO_RECIPE) {
                                    // A missing entry starts at 1. An entry that has dropped back
                                    // to 0 is still present and goes through merge instead, with
                                    // the same result.
                                    if (recipeLevels.get(e) != null) {
                                        // The Integer is unboxed for the comparison with the int
                                        // threshold, so this compares numbers, not references; the
                                        // null check above keeps the unboxing from failing.
                                        if (recipeLevels.get(e) == getConfig().getInt("RecipeBookEşiği", 8)) {
                                            // The kick is queued onto the main server thread with
                                            // runTask, while the log line is printed straight from
                                            // the listener.
                                            Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(event.getPlayer(), Utils.getPrefix() + "&6Tarif kitabını çok hızlı kullanıyorsunuz!"));
                                            Utils.println(Utils.getPrefix() + ChatColor.RED + "" + e.getName() + " &6isimli oyuncu, tarif kitabını haddinden hızlı kullandığı için sunucudan atıldı.");
                                        } else {
                                            // merge adds atomically on a ConcurrentHashMap, so
                                            // this listener and the delayed decrement can update
                                            // the same entry without losing a change.
                                            recipeLevels.merge(e, 1, Integer::sum);
                                            Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                                recipeLevels.merge(e, -1, Integer::sum);
                                            }, 500);
                                        }
                                    } else {
                                        recipeLevels.put(e, 1);
                                        Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                            recipeLevels.merge(e, -1, Integer::sum);
                                        }, 500);
                                    }
                                }
                            }
                        }
                );
            }

            // Added only when PacketFlyPatch.Etkin is true. TELEPORT_ACCEPT packets are counted
            // only while the player is neither gliding nor in a vehicle, over 100 ticks. With the
            // default cap of 45, the 46th packet in that window is cancelled, with no kick. Later
            // packets are cancelled too, until decrements bring the count below 45.
            if (getConfig().getBoolean("PacketFlyPatch.Etkin", false)) {
                protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.HIGHEST, PacketType.Play.Client.TELEPORT_ACCEPT) {
                    @Override
                    public void onPacketReceiving(PacketEvent event) {
                        Player e = event.getPlayer();
                        if (!e.isGliding() && !e.isInsideVehicle()) {
                            if (event.getPacketType() == PacketType.Play.Client.TELEPORT_ACCEPT) {
                                if (levels.get(e) != null) {
                                    if (levels.get(e) == getConfig().getInt("PacketFlyPatch.MaksEntityPacketSayısı", 45)) {
                                        event.setCancelled(true);
                                    } else {
                                        levels.merge(e, 1, Integer::sum);
                                        Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                            levels.merge(e, -1, Integer::sum);
                                        }, 100);
                                    }
                                } else {
                                    levels.put(e, 1);
                                    Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                        levels.merge(e, -1, Integer::sum);
                                    }, 100);
                                }
                            }
                        }

                    }
                });
            }
            // No fallback is passed here, so the listener is added only when BoatFlyYaması reads
            // as true. The riding check comes first. USE_ENTITY packets are counted over 200
            // ticks, and once 25 are counted, the 26th packet removes the vehicle.
            if (getConfig().getBoolean("BoatFlyYaması")) {
                protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.HIGHEST, PacketType.Play.Client.USE_ENTITY) {
                    @Override
                    public void onPacketReceiving(PacketEvent event) {
                        Player e = event.getPlayer();
                        if (e.isInsideVehicle() && e.getVehicle().getType() == EntityType.BOAT) {
                            if (event.getPacketType() == PacketType.Play.Client.USE_ENTITY) {
                                if (boatLevels.get(e) != null) {
                                    if (boatLevels.get(e) == 25) {
                                        // The method reference evaluates getVehicle when the
                                        // packet is handled, so the task removes that boat even if
                                        // the player has left it before the main thread runs the
                                        // task.
                                        Bukkit.getScheduler().runTask(plugin, e.getVehicle()::remove);
                                    } else {
                                        boatLevels.merge(e, 1, Integer::sum);
                                        Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                            boatLevels.merge(e, -1, Integer::sum);
                                        }, 200);
                                    }
                                } else {
                                    boatLevels.put(e, 1);
                                    Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                        boatLevels.merge(e, -1, Integer::sum);
                                    }, 200);
                                }
                            }
                        }
                    }
                });
            }
            // Only GameMode.SURVIVAL is checked, so packets from other game modes pass unchanged.
            // This listener has no config switch and is added whenever ProtocolLib is present.
            protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.HIGH, PacketType.Play.Client.SET_CREATIVE_SLOT) {
                // Survival modundaki oyuncudan gelen creative slot paketlerini iptal eder ve oyuncuyu atar.

                @Override
                public void onPacketReceiving(PacketEvent event) {
                    if (event.getPacketType() == PacketType.Play.Client.SET_CREATIVE_SLOT) {
                        if (event.getPlayer().getGameMode() == GameMode.SURVIVAL) {
                            event.setCancelled(true);
                            Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(event.getPlayer(), Utils.getPrefix() + "&6AntiPacketExploit by sampledev :)"));
                        }
                    }
                }
            });

            // ElitraPacketKısıtla is read on every packet, unlike the toggles above that are read
            // once at enable. While the player glides, each POSITION packet adds to the shared
            // elitraexploit count for 33 ticks. When the count equals deger2 (default 30), the
            // packet is cancelled, gliding stops and a kick is queued.
            protocolManager.addPacketListener(
                    new PacketAdapter(this, ListenerPriority.HIGHEST, PacketType.Play.Client.POSITION) {
                        // Elitra ile süzülürken gönderilen konum paketlerini sınırlar

                        @Override
                        public void onPacketReceiving(PacketEvent event) {
                            Player e = event.getPlayer();
                            if (plugin.getConfig().getBoolean("ElitraPacketKısıtla", false)) {


                                if (event.getPacketType() == PacketType.Play.Client.POSITION) {
                                    if (event.getPlayer().isGliding()) {
                                        if (elitraexploit.get(e) != null) {
                                            if (elitraexploit.get(e) == plugin.getConfig().getInt("deger2", 30)) {
                                                event.setCancelled(true);
                                                e.setGliding(false);
                                                // The locale prefix picks the message: en gives
                                                // English, es gives Spanish, and anything else gives
                                                // the Turkish text.
                                                if (e.getLocale().startsWith("en")) {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Elytras are highly restricted due to some packet exploits. You can use BoatFly instead of elytras, its enabled."));
                                                } else if (e.getLocale().startsWith("es")) {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Los Elytras están muy restringidos debido a algunas vulnerabilidades de paquetes. Puede usar BoatFly en lugar de elytras, está habilitado."));

                                                } else {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Elitralar bir exploitten dolayı kısıtlanmıştır. Elitra yerine boatfly kullanabilirsiniz. Üzgünüm, elimden gelen başka bir şey yok :(("));
                                                }
                                                event.setCancelled(true);
                                                e.setGliding(false);
                                                Utils.println(Utils.getPrefix() + e.getName() + " &6position packet spamdan atıldı.");
                                            } else {
                                                elitraexploit.merge(e, 1, Integer::sum);
                                                Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                                    elitraexploit.merge(e, -1, Integer::sum);
                                                }, 33);
                                            }
                                        } else {
                                            elitraexploit.put(e, 1);
                                            Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                                elitraexploit.merge(e, -1, Integer::sum);
                                            }, 33);
                                        }
                                    }
                                }
                            }

                        }
                    }
            );
            // Handles POSITION_LOOK the same way but compares against deger1. Because both
            // listeners add to one counter, mixed packets reach the cap together. For example,
            // with both caps at 30, 20 POSITION and 10 POSITION_LOOK packets within 33 ticks make
            // the next packet of either type trigger the kick.
            protocolManager.addPacketListener(
                    new PacketAdapter(this, ListenerPriority.HIGHEST, PacketType.Play.Client.POSITION_LOOK) {
                        // Elitra ile süzülürken gönderilen konum/bakış paketlerini sınırlar

                        @Override
                        public void onPacketReceiving(PacketEvent event) {
                            Player e = event.getPlayer();
                            if (plugin.getConfig().getBoolean("ElitraPacketKısıtla", false)) {
                                if (event.getPacketType() == PacketType.Play.Client.POSITION_LOOK) {
                                    if (event.getPlayer().isGliding()) {
                                        if (elitraexploit.get(e) != null) {
                                            if (elitraexploit.get(e) == plugin.getConfig().getInt("deger1", 30)) {
                                                event.setCancelled(true);
                                                e.setGliding(false);
                                                if (e.getLocale().startsWith("en")) {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Elytras are highly restricted due to some packet exploits. You can use BoatFly instead of elytras, its enabled."));
                                                } else if (e.getLocale().startsWith("es")) {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Los Elytras están muy restringidos debido a algunas vulnerabilidades de paquetes. Puede usar BoatFly en lugar de elytras, está habilitado."));
                                                } else {
                                                    Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + " &6Elitralar bir exploitten dolayı kısıtlanmıştır. Elitra yerine boatfly kullanabilirsiniz. üzgünüm, elimden gelen başka bir şey yok :(("));
                                                }
                                                event.setCancelled(true);
                                                e.setGliding(false);

                                                Utils.println(Utils.getPrefix() + e.getName() + " &6position look packet spamdan atıldı.");
                                            } else {
                                                elitraexploit.merge(e, 1, Integer::sum);
                                                Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                                    elitraexploit.merge(e, -1, Integer::sum);
                                                }, 33);
                                            }
                                        } else {
                                            elitraexploit.put(e, 1);
                                            Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                                elitraexploit.merge(e, -1, Integer::sum);
                                            }, 33);
                                        }
                                    }
                                }
                            }

                        }
                    }
            );
            // The cap is fixed at 115 over a 15-tick window, about three quarters of a second.
            // After 115 counted clicks, the 116th WINDOW_CLICK in that window queues the kick and
            // a log line.
            protocolManager.addPacketListener(
                    new PacketAdapter(this, ListenerPriority.HIGHEST, PacketType.Play.Client.WINDOW_CLICK) {
                        // Envantere çok hızlı tıklayan oyuncuyu sunucudan atar.

                        @Override
                        public void onPacketReceiving(PacketEvent event) {
                            Player e = event.getPlayer();
                            if (event.getPacketType() == PacketType.Play.Client.WINDOW_CLICK) {
                                if (clickLevels.get(e) != null) {
                                    if (clickLevels.get(e) == 115) {
                                        Bukkit.getScheduler().runTask(plugin, () -> Utils.kickPlayer(e, Utils.getPrefix() + "&6AntiPacketExploit by sampledev :)"));
                                        Utils.println(Utils.getPrefix() + e.getName() + " &6isimli oyuncu, envanterine haddinden hızlı tıkladığı için sunucudan atıldı.");
                                    } else {
                                        clickLevels.merge(e, 1, Integer::sum);
                                        Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                            clickLevels.merge(e, -1, Integer::sum);
                                        }, 15);
                                    }
                                } else {
                                    clickLevels.put(e, 1);
                                    Bukkit.getServer().getScheduler().runTaskLater(plugin, () -> {
                                        clickLevels.merge(e, -1, Integer::sum);
                                    }, 15);
                                }
                            }
                        }
                    }
            );


        } else getLogger().warning("ProtocolLib plugini bulunamadı! Paket kontrolleri devre dışı bırakılıyor...");

        // Read once at enable. ChunkLoad is registered only when Antiillegal.YığınYükleme is true,
        // whether or not ProtocolLib is present.
        if (getConfig().getBoolean("Antiillegal.YığınYükleme"))
            pluginManager.registerEvents(new ChunkLoad(this), this);

        // The same one-time check applies to TrollKomutlar, which is registered here as a
        // listener, not as a command executor.
        if (getConfig().getBoolean("TrollKomutlar"))
            pluginManager.registerEvents(new TrollKomutlar(), this);

        /* Print PaperLib Recommendation */

        PaperLib.suggestPaper(this);

        // Each of these names must be declared in plugin.yml: getCommand returns null for an
        // undeclared command, and setExecutor would then throw.
        getCommand("say").setExecutor(new OzelSayKomutu(this));
        getCommand("envanter").setExecutor(new OpenInv());
        getCommand("bed").setExecutor(new Yatak());
        getCommand("hiz").setExecutor(new HizKomutu());
        getCommand("?").setExecutor(new TabCompleteFix());
        getCommand("uptime").setExecutor(new UptimeCommand());
        getCommand("uuid").setExecutor(new UuidKomutu());
        getCommand("sti").setExecutor(new AnaKomut(this));
        getCommand("world").setExecutor(new DunyaDegistirici(this));
        getCommand("help").setExecutor(new YardimKomutu(this));
        getCommand("baglantimesajlari").setExecutor(connectionMessages);
        // A previous onDisable on this same instance leaves the pool shut down, and a shut-down
        // executor rejects new tasks, so a fresh pool is created before scheduling.
        if (service.isShutdown())
            service = Executors.newScheduledThreadPool(4);
        // Fires secondPassEvent through the plugin manager from a pool thread, first after one
        // second and then every second, until onDisable stops the pool.
        service.scheduleAtFixedRate(() -> {
            pluginManager.callEvent(secondPassEvent);
        }, 1, 1, TimeUnit.SECONDS);
        getLogger().info("Plugin başarıyla etkinleştirildi.");
    }

    @Override
    public void onDisable() {
        // Cancels every task of this plugin on the Bukkit scheduler, including any counter
        // decrements still pending, and stops the SecondPassEvent pool; onEnable starts a new
        // one. The counter maps are cleared, so none is carried over to the next enable.
        Bukkit.getScheduler().cancelTasks(this);
        service.shutdownNow();
        crafting.clear();
        recipeLevels.clear();
        levels.clear();
        elitraexploit.clear();
        clickLevels.clear();
        boatLevels.clear();
        plugin = null;
        getLogger().info("Plugin başarıyla devre dışı bırakıldı. İyi günler!");
        // Runs after the static field is nulled; getConfigBoolean goes through this instance, so
        // the lookup is unaffected.
        if (getConfigBoolean("DeleteFortressDat"))
            Utils.deleteFortressDat(getConfig().getString("World-name"));
    }

    /**
     * Plain getBoolean with no fallback: a key missing from both the config and its defaults reads
     * as false.
     */
    public boolean getConfigBoolean(String path) {
        return getConfig().getBoolean(path);
    }

    /**
     * Paper is tested before Spigot. Neither gives CraftBukkit, Paper gives Paper, and only a
     * non-Paper Spigot server reaches the last branch.
     */
    public String getServerBrand() {
        return (!PaperLib.isSpigot() && !PaperLib.isPaper()) ? "CraftBukkit" : PaperLib.isPaper() ? "Paper" : "Spigot";
    }

    /**
     * Returns the one instance created with the plugin, so every caller shares it.
     */
    public ItemOzellikleri getItemUtils() {
        return itemUtils;
    }
}
