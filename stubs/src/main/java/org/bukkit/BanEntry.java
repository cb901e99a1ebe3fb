// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.Date;

public interface BanEntry {
	String getTarget();
	Date getCreated();
	String getSource();
	Date getExpiration();
	String getReason();
}
