// Stand-in for the Bukkit server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	final ItemStack[] items;
	final String title;
	public CraftInventory(int size, String title) {
		if (title.length() > 32)
			throw new IllegalArgumentException("Title is longer than 32 characters");
		items = new ItemStack[size];
		this.title = title;
	}
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
	public boolean contains(ItemStack item) {
		return item != null && Arrays.asList(items).contains(item);
	}
	public ItemStack[] getContents() {
		// Returns the backing array itself, where Bukkit returns a new array.
		return items;
	}
	@Override
	public String toString() {
		return title;
	}
}
