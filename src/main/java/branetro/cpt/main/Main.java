/*
 * Plugin entry point holding the state shared by the commands and listeners. onEnable stores the
 * instance, writes the default config, registers the listeners and command executors, then starts
 * a repeating task for vanished players. setBanPlaceholders fills a configured ban message from a
 * BanEntry. cheatDetectionBan uses it after adding a timed ban for a detected cheat type.
 */
package branetro.cpt.main;

import branetro.cpt.command.CommandBan;
import branetro.cpt.command.CommandPvP;
import branetro.cpt.command.CommandTNT;
import branetro.cpt.command.CommandVanish;
import branetro.cpt.event.ListenerBan;
import branetro.cpt.event.ListenerGeneral;
import branetro.cpt.event.ListenerVanish;
import branetro.cpt.util.CheatType;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static final String INFO_PREFIX = "§4[§7CPT§4] ";
	
	/**
	 * Set first in onEnable, so listeners and static helpers can reach the config through it.
	 */
	public static Main plugin;
	
	/**
	 * Both start enabled when the class loads and are flipped by the pvp and tnt commands.
	 */
	public static boolean pvpEnabled = true;
	public static boolean tntsEnabled = true;
	
	public static ArrayList<Player> vanishedPlayers = new ArrayList<Player>();
	public static ArrayList<OfflinePlayer> bannedPlayers = new ArrayList<OfflinePlayer>();
	
	@Override
	public void onEnable() {
		plugin = this;
		
		loadConfig();
		
		new ListenerGeneral(this);
		new ListenerVanish(this);
		new ListenerBan(this);
		
		getCommand("vanish").setExecutor(new CommandVanish());
		getCommand("pvp").setExecutor(new CommandPvP());
		getCommand("tnt").setExecutor(new CommandTNT());
		getCommand("ban").setExecutor(new CommandBan());
		
		// Runs on the main thread every 20 ticks, starting at once. It resends the invisibility
		// notice to each vanished player so the action-bar text stays on screen.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				for(Player player : vanishedPlayers) {
					PlayerConnection p = ((CraftPlayer)player).getHandle().playerConnection;
					p.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a
							("{\"text\":\"§aYou are invisible to all other players.\"}"), (byte) 2));
				}
			}
		}, 0, 20);
	}
	
	private void loadConfig() {
		// copyDefaults merges the bundled defaults into the loaded config, and saveConfig writes
		// the result, so missing keys appear in the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public static boolean isVanished(Player player) {
		return vanishedPlayers.contains(player);
	}
	public static List<Player> getOnlineOperators() {
		ArrayList<Player> operators = new ArrayList<Player>();
		for(OfflinePlayer op : Bukkit.getOperators()) if(op.isOnline())
			operators.add(op.getPlayer());
		return operators;
	}
	public static String setBanPlaceholders(String banMessage, BanEntry banEntry,
			String banLength, String days, String hours, String minutes, String seconds) {
		// Each placeholder is matched as a regular expression. The keys do not overlap:
		// %created_mo% cannot match inside %created_mo_name%, because the underscore breaks it.
		banMessage = banMessage.replaceAll("%reason%", banEntry.getReason());
		banMessage = banMessage.replaceAll("%name%", banEntry.getTarget());

		Calendar created = Calendar.getInstance();
		created.setTime(banEntry.getCreated());
		banMessage = banMessage.replaceAll("%created_y%", Integer.toString(created.get(Calendar.YEAR)));
		// Calendar.MONTH counts from 0, so March gives 2 and prints 3. The month-name array takes
		// the raw 0-based index.
		banMessage = banMessage.replaceAll("%created_mo%", Integer.toString(created.get(Calendar.MONTH) + 1));
		banMessage = banMessage.replaceAll("%created_mo_name%", new DateFormatSymbols().getMonths()
				[created.get(Calendar.MONTH)]);
		banMessage = banMessage.replaceAll("%created_d%", Integer.toString(created.get(Calendar.DATE)));
		// DAY_OF_WEEK runs from 1 for Sunday to 7, matching getWeekdays, whose index 0 is unused.
		banMessage = banMessage.replaceAll("%created_d_name%", new DateFormatSymbols().getWeekdays()
				[created.get(Calendar.DAY_OF_WEEK)]);
		// Calendar.HOUR is the 12-hour field, so 15:00 prints 3 and noon prints 0.
		banMessage = banMessage.replaceAll("%created_h%", Integer.toString(created.get(Calendar.HOUR)));
		banMessage = banMessage.replaceAll("%created_m%", Integer.toString(created.get(Calendar.MINUTE)));
		banMessage = banMessage.replaceAll("%created_s%", Integer.toString(created.get(Calendar.SECOND)));
		
		Calendar expires = Calendar.getInstance();
		// An expiry is needed here. ListenerBan stops early for permanent bans, and
		// cheatDetectionBan always sets one.
		expires.setTime(banEntry.getExpiration());
		banMessage = banMessage.replaceAll("%expires_y%", Integer.toString(expires.get(Calendar.YEAR)));
		banMessage = banMessage.replaceAll("%expires_mo%", Integer.toString(expires.get(Calendar.MONTH) + 1));
		banMessage = banMessage.replaceAll("%expires_mo_name%", new DateFormatSymbols().getMonths()
				[expires.get(Calendar.MONTH)]);
		banMessage = banMessage.replaceAll("%expires_d%", Integer.toString(expires.get(Calendar.DATE)));
		banMessage = banMessage.replaceAll("%expires_d_name%", new DateFormatSymbols().getWeekdays()
				[expires.get(Calendar.DAY_OF_WEEK)]);
		banMessage = banMessage.replaceAll("%expires_h%", Integer.toString(expires.get(Calendar.HOUR)));
		banMessage = banMessage.replaceAll("%expires_m%", Integer.toString(expires.get(Calendar.MINUTE)));
		banMessage = banMessage.replaceAll("%expires_s%", Integer.toString(expires.get(Calendar.SECOND)));
		
		// %length%, %d%, %h%, %m% and %s% come from the caller as ready-made strings, not from the
		// entry.
		banMessage = banMessage.replaceAll("%source%", banEntry.getSource());
		banMessage = banMessage.replaceAll("%length%", banLength);
		banMessage = banMessage.replaceAll("%d%", days);
		banMessage = banMessage.replaceAll("%h%", hours);
		banMessage = banMessage.replaceAll("%m%", minutes);
		banMessage = banMessage.replaceAll("%s%", seconds);
		
		return banMessage;
	}
	public static void cheatDetectionBan(Player player, CheatType cheatType) {
		FileConfiguration config = plugin.getConfig();
		ConfigurationSection section = config.getConfigurationSection("cheat_detection.cheat_types");
		String banReason;
		int banLength;
		
		// Each cheat type reads ban_reason and ban_length, a count of days, from its own
		// subsection. Any other type returns with no ban.
		switch(cheatType) {
		
		case AUTO_AIM:
			banReason = section.getString("auto_aim.ban_reason");
			banLength = section.getInt("auto_aim.ban_length");
			break;
			
		case AUTO_CLICK:
			banReason = section.getString("auto_click.ban_reason");
			banLength = section.getInt("auto_click.ban_length");
			break;
			
		case FLY:
			banReason = section.getString("fly.ban_reason");
			banLength = section.getInt("fly.ban_length");
			break;
			
		case REACH:
			banReason = section.getString("reach.ban_reason");
			banLength = section.getInt("reach.ban_length");
			break;
			
		case SPEED:
			banReason = section.getString("speed.ban_reason");
			banLength = section.getInt("speed.ban_length");
			break;
			
		default:
			return;
		}
		
		Calendar expires = Calendar.getInstance();
		// Adds days to the current time. For example, a ban_length of 3 on the 30th of a 31-day
		// month expires on the 2nd of the next month, at the same time of day.
		expires.add(Calendar.DATE, banLength);
		// The ban goes on the name list, the same list the login listener reads back.
		BanEntry banEntry = Bukkit.getBanList(BanList.Type.NAME).
				addBan(player.getName(), banReason, expires.getTime(), "Cheat Detection System");
		// banLength serves as both the total and the remaining days, with zero hours, minutes and
		// seconds, since the ban has just begun.
		player.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&',
				setBanPlaceholders(config.getString("command.ban.message"), banEntry,
				banLength + "", banLength + "", "0", "0", "0")));
	}
}
