/*
 * Replaces a timed ban's kick message at login with the configured text. It also drives the
 * BanMenu opened by the ban command: a click in that menu goes to the menu, then the inventory
 * closes, and the close drops the viewer's entry from CommandBan.banMenusOpen.
 */
package branetro.cpt.event;

import branetro.cpt.command.CommandBan;
import branetro.cpt.main.Main;
import branetro.cpt.util.BanMenu;

import java.util.Date;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class ListenerBan implements Listener{

	public ListenerBan(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent event) {
		for(OfflinePlayer op : Bukkit.getBannedPlayers()) {
			if(op.getUniqueId().equals(event.getPlayer().getUniqueId())) {
				BanEntry banEntry = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(op.getName());
				// Bans without an expiry keep the server's own kick message, since the
				// placeholders need an end date.
				if(banEntry.getExpiration() == null) break;
				// Each unit subtracts the larger ones. For example, 90061000 ms left gives 1 day,
				// then 25-24=1 hour, 1501-1440-60=1 minute and 90061-86400-3600-60=1 second.
				long days = (banEntry.getExpiration().getTime() - (new Date().
						getTime())) / 86400000;
				long hours = (banEntry.getExpiration().getTime() - (new Date().
						getTime())) / 3600000 - days * 24;
				long minutes = (banEntry.getExpiration().getTime() - (new Date().
						getTime())) / 60000 - days * 1440 - hours * 60;
				long seconds = (banEntry.getExpiration().getTime() - (new Date().
						getTime())) / 1000 - days * 86400 - hours * 3600 - minutes * 60;
				
				// The length placeholder is the span from creation to expiry rounded to whole
				// days, so 7 days 3 hours gives 7.
				event.setKickMessage(ChatColor.translateAlternateColorCodes('&',
						Main.setBanPlaceholders(Main.plugin.getConfig().
								getString("command.ban.message"), banEntry,
								Math.round((banEntry.getExpiration().getTime()
								- banEntry.getCreated().getTime()) / 86400000.0) + "",
								days + "", hours + "", minutes + "", seconds + "")));
				break;
			}
		}
	}
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player whoClicked = (Player) event.getWhoClicked();
		if(!CommandBan.banMenusOpen.containsKey(whoClicked)) return;
		BanMenu banMenu = CommandBan.banMenusOpen.get(whoClicked);
		if(event.getInventory().equals(banMenu.inventory)) {
			banMenu.onClickItem(event.getCurrentItem());
			whoClicked.closeInventory();
			// Cancelling keeps the clicked item from being taken out of the menu. The close above
			// ends the menu through onInventoryClose.
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
		if(!CommandBan.banMenusOpen.containsKey(player)) return;
		BanMenu banMenu = CommandBan.banMenusOpen.get(player);
		if(event.getInventory().equals(banMenu.inventory))
			CommandBan.banMenusOpen.remove(player);
	}
}
