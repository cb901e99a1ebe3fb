// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED;
	@Override
	public String toString() {
		return "§c";
	}
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Unlike Bukkit, the code letter keeps its case instead of being lowercased.
		return textToTranslate.replaceAll(Pattern.quote("" + altColorChar) + "(?=[0-9A-FK-ORa-fk-or])", "§");
	}
}
