// Stand-in for the Bukkit server.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
	String getText();
	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			// Keeps only the text key, unlike the server's serializer.
			Object text = new Yaml().<Map<?, ?>>load(json).get("text");
			return () -> (String) text;
		}
	}
}
