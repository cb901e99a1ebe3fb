/*
 * Toggles Main.tntsEnabled, which ListenerGeneral reads to cancel explosion priming, and tells the
 * sender the new state. Arguments or a non-player sender return false without a change.
 */
package branetro.cpt.command;

import branetro.cpt.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTNT implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if(args.length > 0 | !(sender instanceof Player)) return false;
		
		Main.tntsEnabled = !Main.tntsEnabled;
		
		sender.sendMessage(Main.INFO_PREFIX + "§aTNTs are now §c" +
				(Main.tntsEnabled ? "enabled" : "disabled") + "§a for this server.");
		return true;
	}
}
