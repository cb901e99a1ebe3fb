/*
 * Builds a chest menu listing each configured offense for banning one player, then applies the ban
 * when a clicked item is passed back in. The constructor reads the offense type list and places
 * one red clay item per type at slots 0, 1, 2 and so on, with lore showing the matching length in
 * days. onClickItem turns the clicked item's slot back into an index into three parallel config
 * lists (types, reasons, lengths). It then bans the player by name, drops the opener from
 * CommandBan.banMenusOpen, reports the ban and kicks the target.
 */
package branetro.cpt.util;

import branetro.cpt.command.CommandBan;
import branetro.cpt.main.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BanMenu {

	private OfflinePlayer player;
	private Player menuOpener;
	public Inventory inventory;
	private byte broadcastLevel;
	
	@SuppressWarnings("deprecation")
	public BanMenu(OfflinePlayer player, Player menuOpener, byte broadcastLevel) {
		this.player = player;
		this.menuOpener = menuOpener;
		this.broadcastLevel = broadcastLevel;
		FileConfiguration config = Main.plugin.getConfig();
		List<String> offenseTypes = config.getStringList("command.ban.offense_types");
		List<Integer> offenseBanLengths = config.getIntegerList("command.ban.offense_ban_lengths");
		// The size rounds the offense count up to whole rows of nine, so 10 offenses give
		// ceil(10/9)*9 = 18 slots.
		this.inventory = Bukkit.createInventory(null, (int) (Math.ceil((double) offenseTypes.size() / 9) * 9), "Ban Menu for §c" + player.getName());
		int offense = 0;
		for (String offenseStr : offenseTypes ) {
			ItemStack is = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
			ItemMeta meta = is.getItemMeta();
			meta.setDisplayName(ChatColor.RED + offenseStr);
			ArrayList<String> lore = new ArrayList<>();
			// The lengths list is read by the same index as the types list, so it must have at
			// least as many entries.
			lore.add("§7Bans " + player.getName() + " for " + offenseBanLengths.get(offense) + " days.");
			meta.setLore(lore);
			is.setItemMeta(meta);
			inventory.setItem(offense, is);
			offense++;
		}
	}
	
	public void onClickItem(ItemStack item) {
		// Items that are not in this menu are ignored.
		if(!this.inventory.contains(item)) return;
		FileConfiguration config = Main.plugin.getConfig();
		// The slot index comes from indexOf over the contents, which returns the first equal item.
		String reason = config.getStringList("command.ban.offense_ban_reasons").get(Arrays.asList(inventory.getContents()).indexOf(item)).replaceAll("%offense%", config.getStringList("command.ban.offense_types").get(Arrays.asList(inventory.getContents()).indexOf(item)));
		int length = config.getIntegerList("command.ban.offense_ban_lengths").get(Arrays.asList(inventory.getContents()).indexOf(item));
		Calendar cal = Calendar.getInstance();
		// Expiry is now plus the offense length, so a length of 7 bans for seven days from the
		// click.
		cal.add(Calendar.DATE, length);
		BanEntry banEntry = Bukkit.getBanList(BanList.Type.NAME).addBan(this.player.getName(), reason, cal.getTime(), this.menuOpener.getName());
		CommandBan.banMenusOpen.remove(menuOpener);
		String infoMessage = ChatColor.translateAlternateColorCodes('&', Main.setBanPlaceholders(config.getString("command.ban.info_message"), banEntry, length + "", length + "", "0", "0", "0"));
		// Level 0 tells only the opener, 1 tells online operators and 2 tells everyone; any other
		// value sends nothing.
		if(broadcastLevel == 0) {
			menuOpener.sendMessage(infoMessage);
		} else if (broadcastLevel == 1) {
			for(Player player : Main.getOnlineOperators()) {
				player.sendMessage(infoMessage);
			}
		} else if (broadcastLevel == 2) {
			Bukkit.broadcastMessage(infoMessage);
		}
		// Only an online target is kicked.
		if(this.player.isOnline()) this.player.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', Main.setBanPlaceholders(config.getString("command.ban.message"), banEntry, length + "", length + "", "0", "0", "0")));
	}

}
