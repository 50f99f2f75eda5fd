// Stand-in server: loads the plug-in from its plugin.yml as a server does, holds worlds and players and
// runs events, commands and ticks. Its public members drive it, for the start and the tests.
package standin;

import java.io.*;
import java.lang.reflect.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import com.comphenix.protocol.*;

public class Host implements Server, PluginManager, BukkitScheduler {
    /** The description for the JavaPlugin being built, as a plug-in class loader hands it over. */
    public static PluginDescriptionFile loading;
    private static final Logger LOG = Logger.getLogger("Server");
    public final Console console = new Console();
    public final List<HostPlayer> online = new CopyOnWriteArrayList<>();
    final List<HostEntity> entities = new CopyOnWriteArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> enabled = ConcurrentHashMap.newKeySet();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Host(boolean protocolLib) throws Exception {
        Bukkit.setServer(this);
        for (World.Environment environment : World.Environment.values())
            worlds.put(environment == World.Environment.NORMAL ? "world" : "world_" + environment.name().toLowerCase(), new HostWorld(this, environment));
        // A server owner who opts out of bStats: no run may reach its server.
        new File("plugins/bStats").mkdirs();
        Files.write(new File("plugins/bStats/config.yml").toPath(), "enabled: false\n".getBytes());
        if (protocolLib)
            enable(load(new PluginDescriptionFile("ProtocolLib", "stand-in", "com.comphenix.protocol.ProtocolLib")));
    }

    /** Loads the plug-in whose plugin.yml is on the class path. */
    public JavaPlugin load() throws Exception {
        return load(new PluginDescriptionFile(new InputStreamReader(Host.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)));
    }

    private JavaPlugin load(PluginDescriptionFile description) throws Exception {
        loading = description;
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugins.put(description.getName(), plugin);
        description.getCommands().forEach((name, options) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            // Registers no "plugin:command" fallback label, which Bukkit also adds for every
            // command.
            commands.put(name.toLowerCase(), command);
            Object aliases = options == null ? null : options.get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.singletonList(aliases))
                commands.putIfAbsent(String.valueOf(alias).toLowerCase(), command);
        });
        return plugin;
    }

    public void enable(Plugin plugin) {
        enabled.add(plugin);
        // An exception from onEnable reaches the caller here, while a server catches and logs it.
        plugin.onEnable();
    }

    public void disable(Plugin plugin) {
        enabled.remove(plugin);
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin == plugin);
        ((HostPackets) ProtocolLibrary.getProtocolManager()).removePacketListeners(plugin);
        cancelTasks(plugin);
    }

    public void stop() {
        List<Plugin> loaded = new ArrayList<>(plugins.values());
        Collections.reverse(loaded);
        loaded.stream().filter(this::isPluginEnabled).forEach(this::disable);
    }

    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public Collection<? extends Player> getOnlinePlayers() { return online; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    public World getWorld(String name) { return worlds.get(name); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
    public boolean isPluginEnabled(Plugin plugin) { return enabled.contains(plugin); }

    public Player getPlayerExact(String name) {
        return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public int broadcastMessage(String message) {
        console.sendMessage(message);
        online.forEach(player -> player.sendMessage(message));
        return online.size();
    }

    private static final class Handler {
        final Plugin plugin;
        final Object listener;
        final Method method;
        final EventHandler options;
        final Class<?> list;
        Handler(Plugin plugin, Object listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            options = method.getAnnotation(EventHandler.class);
            list = handlerList(method.getParameterTypes()[0]);
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new HashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.getAnnotation(EventHandler.class) != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.options.priority()));
    }

    /** The class whose handler list an event uses: the nearest one that declares getHandlers. */
    private static Class<?> handlerList(Class<?> type) {
        while (Arrays.stream(type.getDeclaredMethods()).noneMatch(method -> method.getName().equals("getHandlers")))
            type = type.getSuperclass();
        return type;
    }

    /**
     * Fires any event on the calling thread; Bukkit refuses an asynchronous event, such as chat,
     * fired from the main thread.
     */
    public void callEvent(Event event) {
        Class<?> list = handlerList(event.getClass());
        for (Handler handler : handlers) {
            if (handler.list != list || !handler.method.getParameterTypes()[0].isInstance(event)
                    || handler.options.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())
                continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                LOG.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
            }
        }
    }

    private final class Task implements BukkitTask {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long due;
        Task(Plugin plugin, Runnable runnable, long delay, long period) { this.plugin = plugin; this.runnable = runnable; this.period = period; due = currentTick + Math.max(1, delay); }
    }

    private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        synchronized (tasks) {
            Task task = new Task(plugin, runnable, delay, period);
            tasks.add(task);
            return task;
        }
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, 0); }
    /**
     * A period of 0 or less runs once here, where Bukkit turns 0 into 1 and repeats every tick.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period); }

    public void cancelTasks(Plugin plugin) {
        synchronized (tasks) {
            tasks.removeIf(task -> task.plugin == plugin);
        }
    }

    /** Advances the given number of ticks, running the tasks that fall due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<Task> now = new ArrayList<>();
            synchronized (tasks) {
                currentTick++;
                for (Task task : tasks)
                    if (task.due <= currentTick)
                        now.add(task);
            }
            for (Task task : now) {
                synchronized (tasks) {
                    if (!tasks.contains(task))
                        continue;
                    if (task.period > 0)
                        task.due += task.period;
                    else
                        tasks.remove(task);
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, "A task of " + task.plugin.getName() + " failed", e);
                }
            }
        }
    }

    public <T extends Event> T fire(T event) {
        callEvent(event);
        return event;
    }

    /** A player logs in and, unless the login is refused, joins at the overworld's spawn. */
    public HostPlayer join(String name) {
        HostPlayer player = new HostPlayer(name, worlds.get("world").getSpawnLocation());
        PlayerLoginEvent login = fire(new PlayerLoginEvent(player, "localhost", InetAddress.getLoopbackAddress()));
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            player.kickMessage = login.getKickMessage();
            return player;
        }
        online.add(player);
        entities.add(player);
        PlayerJoinEvent join = fire(new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game"));
        if (join.getJoinMessage() != null)
            broadcastMessage(join.getJoinMessage());
        return player;
    }

    public void quit(HostPlayer player) {
        PlayerQuitEvent quit = fire(new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game"));
        online.remove(player);
        entities.remove(player);
        if (quit.getQuitMessage() != null)
            broadcastMessage(quit.getQuitMessage());
    }

    /** What a player types: a command when it starts with a slash, chat otherwise. */
    public void type(HostPlayer player, String text) {
        if (text.startsWith("/")) {
            if (!fire(new PlayerCommandPreprocessEvent(player, text)).isCancelled())
                dispatch(player, text.substring(1));
            return;
        }
        AsyncPlayerChatEvent chat = fire(new AsyncPlayerChatEvent(true, player, text, new HashSet<>(online)));
        // Only the recipients get the line; a server also writes chat to its console.
        if (!chat.isCancelled())
            chat.getRecipients().forEach(recipient -> recipient.sendMessage("<" + player.getName() + "> " + text));
    }

    public void dispatch(CommandSender sender, String commandLine) {
        // Runs of spaces count as one here, where Bukkit splits on each single space, so "a  b"
        // gives it an empty argument. An exception from execute also propagates unwrapped, where
        // Bukkit wraps it in CommandException.
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null)
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> complete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        return getPluginCommand(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** A client packet of the given type from the player; true when the adapters cancelled it. */
    public boolean receive(Player player, PacketType type) {
        return ((HostPackets) ProtocolLibrary.getProtocolManager()).receive(player, type);
    }

    public static final class Console implements ConsoleCommandSender {
        public final List<String> messages = new CopyOnWriteArrayList<>();
        public String getName() { return "CONSOLE"; }
        public boolean hasPermission(String name) { return true; }
        public boolean isOp() { return true; }
        /**
         * Ignored here; Bukkit's console throws UnsupportedOperationException.
         */
        public void setOp(boolean value) {}

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(message.replaceAll("\u00A7.", ""));
        }
    }

    /** The start: ProtocolLib's stand-in and the plug-in, 20 ticks a second, console commands from standard input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
        Host host = new Host(true);
        host.enable(host.load());
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    host.stop();
                    System.exit(0);
                }
                if (!line.trim().isEmpty())
                    host.dispatch(host.console, line);
            }
            host.tick(1);
            Thread.sleep(50);
        }
    }
}
