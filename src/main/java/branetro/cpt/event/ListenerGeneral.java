/*
 * Enforces the PvP and TNT toggles from Main by cancelling matching events. It also blocks a
 * player's chat message when it equals their previous one, ignoring case.
 */
package branetro.cpt.event;

import branetro.cpt.main.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ListenerGeneral implements Listener{
	/**
	 * Holds the last accepted message of each player who has chatted.
	 */
	private Map<Player, String> chatMessages = new HashMap<Player, String>();
	
	public ListenerGeneral(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onPlayerDamageByPlayer(EntityDamageByEntityEvent event) {
		if(event.getEntity() instanceof Player & event.getDamager() instanceof Player) {
			event.setCancelled(!Main.pvpEnabled);
		}
	}
	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent event) {
		event.setCancelled(!Main.tntsEnabled);
	}
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		String message = event.getMessage();
		
		// A player's first message is only recorded, never blocked.
		if(!chatMessages.containsKey(player)) {
			chatMessages.put(player, message);
			return;
		}
		
		if(chatMessages.get(player).equalsIgnoreCase(message)) {
			player.sendMessage("§cYou cannot say the same message twice!");
			event.setCancelled(true);
		} else {
			// A new message replaces the stored one, so only back-to-back repeats are blocked: hi,
			// bye, hi passes.
			chatMessages.remove(player);
			chatMessages.put(player, message);
		}
	}
}
