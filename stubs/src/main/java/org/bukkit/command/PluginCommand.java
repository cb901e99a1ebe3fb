// Stand-in for the Bukkit server.
package org.bukkit.command;

public final class PluginCommand extends Command {
	public final String usage;
	public CommandExecutor executor;
	public PluginCommand(String usage) {
		this.usage = usage;
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
