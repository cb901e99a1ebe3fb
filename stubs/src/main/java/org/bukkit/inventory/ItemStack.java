// Stand-in for the Bukkit server.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	Meta meta = new Meta();
	/**
	 * Amount and damage are ignored, and with no equals, stacks match only by identity.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
	}
	public ItemMeta getItemMeta() {
		return meta;
	}
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = (Meta) itemMeta;
		return true;
	}
	@Override
	public String toString() {
		return type + " " + meta.name + " " + meta.lore;
	}
	static class Meta implements ItemMeta {
		String name;
		List<String> lore;
		public void setDisplayName(String name) {
			this.name = name;
		}
		public void setLore(List<String> lore) {
			this.lore = lore;
		}
	}
}
