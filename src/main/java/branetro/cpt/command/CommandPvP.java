/*
 * Toggles the shared Main.pvpEnabled flag and reports the new state to the sender. ListenerGeneral
 * reads the flag to cancel damage between players. Only a player giving no arguments gets a
 * toggle.
 */
package branetro.cpt.command;

import branetro.cpt.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPvP implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if((args.length > 0) | !(sender instanceof Player)) return false;
		
		Main.pvpEnabled = !Main.pvpEnabled;
		
		sender.sendMessage(Main.INFO_PREFIX + "§aPvP is now §c" +
				(Main.pvpEnabled ? "enabled" : "disabled") + "§a for this server.");
		return true;
	}
}
