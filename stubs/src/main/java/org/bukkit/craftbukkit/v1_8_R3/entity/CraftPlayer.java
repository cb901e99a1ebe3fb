// Stand-in for the Bukkit server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {
	final String name;
	final EntityPlayer handle = new EntityPlayer();
	final Set<Player> hidden = new HashSet<>();
	public Inventory open;
	public CraftPlayer(String name) {
		this.name = name;
		handle.playerConnection = new PlayerConnection(this);
	}
	public EntityPlayer getHandle() {
		return handle;
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}
	public boolean isOnline() {
		return CraftServer.online.contains(this);
	}
	public Player getPlayer() {
		return isOnline() ? this : null;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public InventoryView openInventory(Inventory inventory) {
		sendMessage("opens " + inventory);
		ItemStack[] items = inventory.getContents();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				sendMessage("slot " + i + ": " + items[i]);
		open = inventory;
		return new InventoryView() {
		};
	}
	public void closeInventory() {
		Inventory inventory = open;
		open = null;
		if (inventory != null)
			CraftServer.fire(new InventoryCloseEvent(this, inventory));
	}
	public void hidePlayer(Player player) {
		hidden.add(player);
	}
	public void showPlayer(Player player) {
		hidden.remove(player);
	}
	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}
	/**
	 * No PlayerKickEvent is fired here, unlike Bukkit, and the player quits at once.
	 */
	public void kickPlayer(String message) {
		sendMessage("kicked: " + message);
		CraftServer.quit(this);
	}
	@Override
	public String toString() {
		return name;
	}
}
