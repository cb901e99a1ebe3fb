// Stand-in for the Bukkit server.
package org.bukkit.inventory;

public interface Inventory {
	void setItem(int index, ItemStack item);
	boolean contains(ItemStack item);
	ItemStack[] getContents();
}
