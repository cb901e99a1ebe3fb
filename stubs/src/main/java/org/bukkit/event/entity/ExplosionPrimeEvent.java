// Stand-in for the Bukkit server.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event {
}
