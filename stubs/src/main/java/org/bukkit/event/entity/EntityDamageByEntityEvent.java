// Stand-in for the Bukkit server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	final Entity damager;
	final Entity entity;
	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		this.damager = damager;
		this.entity = entity;
	}
	public Entity getDamager() {
		return damager;
	}
	public Entity getEntity() {
		return entity;
	}
}
