// Stand-in for the Bukkit server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	public File dataFolder;
	FileConfiguration config;
	public void onEnable() {
	}
	public Server getServer() {
		return Bukkit.getServer();
	}
	public PluginCommand getCommand(String name) {
		return CraftServer.commands.get(name);
	}
	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object yaml) {
		return yaml == null ? new LinkedHashMap<>() : (Map<String, Object>) yaml;
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try {
				String saved = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
				config = new FileConfiguration(map(new Yaml().load(saved)),
						map(new Yaml().load(getClass().getResourceAsStream("/config.yml"))));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			// Reads the field directly, so this fails if getConfig was never called; Bukkit loads
			// the config first.
			Files.write(new File(dataFolder, "config.yml").toPath(),
					new Yaml().dumpAs(config.data, null, FlowStyle.BLOCK).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
