// Stand-in for the Bukkit server.
package org.bukkit;

public enum Material {
	STAINED_CLAY
}
