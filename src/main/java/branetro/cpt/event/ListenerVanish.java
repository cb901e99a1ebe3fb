/*
 * On join, every online player for whom Main.isVanished holds is hidden from the newcomer; on
 * quit, a vanished player is removed from Main.vanishedPlayers and shown again to everyone online.
 */
package branetro.cpt.event;

import branetro.cpt.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ListenerVanish implements Listener{

	public ListenerVanish(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		for(Player player : Bukkit.getOnlinePlayers())
			if(Main.isVanished(player)) event.getPlayer().hidePlayer(player);
	}
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// For a player who was not vanished, remove returns false, so the show loop is skipped.
		if(!Main.vanishedPlayers.remove(player)) return;
		for(Player p2 : Bukkit.getOnlinePlayers()) p2.showPlayer(player);
	}
}
