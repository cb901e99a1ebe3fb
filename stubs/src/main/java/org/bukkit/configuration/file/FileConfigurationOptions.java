// Stand-in for the Bukkit server.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfigurationOptions {
	final FileConfiguration config;
	FileConfigurationOptions(FileConfiguration config) {
		this.config = config;
	}
	public FileConfigurationOptions copyDefaults(boolean value) {
		if (value)
			merge(config.data, config.defaults);
		return this;
	}
	@SuppressWarnings("unchecked")
	static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map)
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
		}
	}
}
