// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
	public static Server getServer() {
		return CraftServer.server;
	}
	public static Collection<? extends Player> getOnlinePlayers() {
		return CraftServer.online;
	}
	public static OfflinePlayer[] getOfflinePlayers() {
		return CraftServer.offline.values().toArray(new OfflinePlayer[0]);
	}
	public static Set<OfflinePlayer> getBannedPlayers() {
		Set<OfflinePlayer> banned = new HashSet<>();
		for (BanEntry entry : CraftServer.server.getBanEntries())
			banned.add(CraftServer.player(entry.getTarget()));
		return banned;
	}
	public static Set<OfflinePlayer> getOperators() {
		return CraftServer.operators;
	}
	public static BanList getBanList(BanList.Type type) {
		// The type is ignored, and the one name ban list is always returned.
		return CraftServer.server;
	}
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The holder argument is ignored.
		return new CraftInventory(size, title);
	}
	public static int broadcastMessage(String message) {
		for (Player player : CraftServer.online)
			player.sendMessage(message);
		return CraftServer.online.size();
	}
}
