// Stand-in for the Bukkit server.
package org.bukkit.configuration;

import java.util.List;

public interface ConfigurationSection {
	String getString(String path);
	int getInt(String path);
	List<String> getStringList(String path);
	List<Integer> getIntegerList(String path);
	ConfigurationSection getConfigurationSection(String path);
}
