// Stand-in for the Bukkit server.
package org.bukkit.entity;

public interface Entity {
}
