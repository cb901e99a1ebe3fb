/*
 * Handles the ban command by finding a known player whose name matches the first argument,
 * ignoring case. It opens a BanMenu inventory for the sender and records the menu in banMenusOpen,
 * so the ban listener can route the sender's clicks to it.
 */
package branetro.cpt.command;

import branetro.cpt.util.BanMenu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBan implements CommandExecutor{

	/**
	 * Keyed by the staff member viewing the menu. A second ban command from the same sender
	 * replaces the earlier entry.
	 */
	public static Map<Player, BanMenu> banMenusOpen = new HashMap<Player, BanMenu>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if(!(sender instanceof Player)) return false;
		
		// The level is 1 by default, 0 with -s and 2 with -b. Any other second argument keeps 1.
		byte broadcastLevel = 1;
		if(args.length==2) {
			if(args[1].equalsIgnoreCase("-s")) broadcastLevel = 0;
			else if(args[1].equalsIgnoreCase("-b")) broadcastLevel = 2;
		}
		
		boolean isValidCommand = args.length > 0 & args.length < 3;
		if(isValidCommand) {
			for(OfflinePlayer op : Bukkit.getOfflinePlayers()) {
				if(op.getName().equalsIgnoreCase(args[0])) {
					BanMenu banMenu = new BanMenu(op, (Player) sender, broadcastLevel);
					banMenusOpen.put((Player) sender, banMenu);
					((Player) sender).openInventory(banMenu.inventory);
					return true;
				}
			}
		}
		
		if(args.length > 0) sender.sendMessage("§cCan't find player " + args[0] + ".");
		return false;
	}
}
