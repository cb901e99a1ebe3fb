// Stand-in for the Bukkit server.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean canSee(Player player);
	void kickPlayer(String message);
}
