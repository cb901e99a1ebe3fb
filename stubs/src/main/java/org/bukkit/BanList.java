// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.Date;
import java.util.Set;

public interface BanList {
	enum Type {
		/**
		 * Bukkit's Type also has IP.
		 */
		NAME
	}
	BanEntry getBanEntry(String target);
	Set<BanEntry> getBanEntries();
	BanEntry addBan(String target, String reason, Date expires, String source);
}
