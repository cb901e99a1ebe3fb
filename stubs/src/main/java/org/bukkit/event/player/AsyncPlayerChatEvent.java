// Stand-in for the Bukkit server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired synchronously inside exec here, not on an async chat thread.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	final String message;
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
}
