// Stand-in for the Bukkit server.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration implements ConfigurationSection {
	public final Map<String, Object> data;
	final Map<String, Object> defaults;
	public FileConfiguration(Map<String, Object> data, Map<String, Object> defaults) {
		this.data = data;
		this.defaults = defaults;
	}
	static Object find(Object map, String path) {
		for (String key : path.split("\\."))
			map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
		return map;
	}
	Object get(String path) {
		Object value = find(data, path);
		return value != null ? value : find(defaults, path);
	}
	List<?> list(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : Collections.emptyList();
	}
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	public List<String> getStringList(String path) {
		List<String> strings = new ArrayList<>();
		for (Object value : list(path))
			strings.add(value.toString());
		return strings;
	}
	public List<Integer> getIntegerList(String path) {
		List<Integer> integers = new ArrayList<>();
		for (Object value : list(path))
			integers.add(Integer.valueOf(value.toString()));
		return integers;
	}
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		// Returns a section even for a missing path, where Bukkit returns null.
		return new FileConfiguration((Map<String, Object>) find(data, path), (Map<String, Object>) find(defaults, path));
	}
	public FileConfigurationOptions options() {
		return new FileConfigurationOptions(this);
	}
}
