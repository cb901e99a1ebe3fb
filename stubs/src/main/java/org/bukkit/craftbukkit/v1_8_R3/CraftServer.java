// Stand-in for the Bukkit server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler, BanList {
	public static final CraftServer server = new CraftServer();
	public static final Map<String, CraftPlayer> offline = new LinkedHashMap<>();
	public static final Set<Player> online = new LinkedHashSet<>();
	public static final Set<OfflinePlayer> operators = new HashSet<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	static final Map<String, BanEntry> bans = new LinkedHashMap<>();
	static final Map<Method, Listener> handlers = new LinkedHashMap<>();
	static final Timer timer = new Timer(true);
	static int tasks;
	static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}
		public String getName() {
			return "CONSOLE";
		}
	};
	public PluginManager getPluginManager() {
		return this;
	}
	public BukkitScheduler getScheduler() {
		return this;
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}
	public static <T extends Event> T fire(T event) {
		// Every handler whose parameter type accepts the event runs, in registration order,
		// without the priority ordering Bukkit applies.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					// The trace goes to standard output, and the remaining handlers still run.
					e.printStackTrace(System.out);
				}
		return event;
	}
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Unlike Bukkit, which runs sync tasks on the main thread each tick, this runs them on a
		// daemon timer at 50 ms per tick, so a 20-tick period fires every 1000 ms; taking the
		// class lock that exec holds keeps a task from running mid-command.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				synchronized (CraftServer.class) {
					task.run();
				}
			}
		}, delay * 50, period * 50);
		return ++tasks;
	}
	public BanEntry getBanEntry(String target) {
		return bans.get(target);
	}
	public Set<BanEntry> getBanEntries() {
		bans.values().removeIf(entry -> entry.getExpiration() != null && entry.getExpiration().before(new Date()));
		return new LinkedHashSet<>(bans.values());
	}
	public BanEntry addBan(String target, String reason, Date expires, String source) {
		BanEntry entry = new Ban(target, reason, expires, source);
		bans.put(target, entry);
		return entry;
	}
	static class Ban implements BanEntry {
		final String target, reason, source;
		final Date created = new Date(), expires;
		Ban(String target, String reason, Date expires, String source) {
			this.target = target;
			this.reason = reason;
			this.expires = expires;
			this.source = source;
		}
		public String getTarget() {
			return target;
		}
		public Date getCreated() {
			return created;
		}
		public String getSource() {
			return source;
		}
		public Date getExpiration() {
			return expires;
		}
		public String getReason() {
			return reason;
		}
	}
	public static CraftPlayer player(String name) {
		return offline.computeIfAbsent(name, CraftPlayer::new);
	}
	public static void quit(CraftPlayer player) {
		player.closeInventory();
		fire(new PlayerQuitEvent(player));
		online.remove(player);
		System.out.println(player + " left");
	}
	static void join(CraftPlayer player) {
		boolean banned = Bukkit.getBannedPlayers().contains(player);
		PlayerLoginEvent login = fire(new PlayerLoginEvent(player));
		if (banned) {
			System.out.println(player + " was refused: " + login.kickMessage);
			return;
		}
		online.add(player);
		fire(new PlayerJoinEvent(player));
		System.out.println(player + " joined");
	}
	static void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command.");
		else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.usage.replace("<command>", words[0]));
	}
	public static synchronized void exec(String line) {
		String[] words = line.split(" ", 3);
		CraftPlayer player = offline.get(words[0]);
		if (line.startsWith("/"))
			command(console, line.substring(1));
		else if (words[0].equals("join"))
			join(player(words[1]));
		else if (words[0].equals("quit"))
			quit(offline.get(words[1]));
		else if (words[0].equals("op"))
			operators.add(player(words[1]));
		else if (!online.contains(player))
			System.out.println(words[0] + " is not online");
		else if (words[1].startsWith("/"))
			command(player, line.substring(words[0].length() + 2));
		else
			act(player, words[1], words.length > 2 ? words[2] : "");
	}
	static void act(CraftPlayer player, String verb, String rest) {
		if (verb.equals("say")) {
			if (!fire(new AsyncPlayerChatEvent(player, rest)).cancelled)
				Bukkit.broadcastMessage("<" + player + "> " + rest);
		} else if (verb.equals("click"))
			fire(new InventoryClickEvent(player, player.open, player.open.getContents()[Integer.parseInt(rest)]));
		else if (verb.equals("close"))
			player.closeInventory();
		else if (verb.equals("hit"))
			System.out.println(rest + (fire(new EntityDamageByEntityEvent(player, offline.get(rest))).cancelled
					? " took no damage" : " took damage"));
		else if (verb.equals("tnt"))
			System.out.println(fire(new ExplosionPrimeEvent()).cancelled ? "TNT did not explode" : "TNT exploded");
		else if (verb.equals("sees")) {
			List<Player> seen = new ArrayList<>();
			for (Player other : online)
				if (other != player && player.canSee(other))
					seen.add(other);
			System.out.println(player + " sees " + seen);
		} else
			System.out.println("Unknown action " + verb);
	}
	public static void start() throws Exception {
		Map<String, Object> description = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
		@SuppressWarnings("unchecked")
		Map<String, Map<String, String>> pluginCommands = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : pluginCommands.entrySet())
			commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name"));
	}
	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			try {
				exec(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		timer.cancel();
	}
}
