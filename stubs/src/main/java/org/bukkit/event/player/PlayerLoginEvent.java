// Stand-in for the Bukkit server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public String kickMessage = "You are banned from this server!";
	public PlayerLoginEvent(Player player) {
		super(player);
	}
	public void setKickMessage(String message) {
		kickMessage = message;
	}
}
