/*
 * Toggles the sender's entry in Main.vanishedPlayers and hides or shows them for every other
 * online player to match. While the sender is vanished, Main's repeating task keeps resending the
 * notice sent here.
 */
package branetro.cpt.command;

import branetro.cpt.main.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CommandVanish implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if((args.length > 0) | !(sender instanceof Player)) return false;
		
		// remove returns false when the sender was not listed, so the add only runs in that case,
		// flipping the state in one step.
		if(!Main.vanishedPlayers.remove(sender)) Main.vanishedPlayers.add((Player) sender);
		
		sender.sendMessage(Main.INFO_PREFIX + "§aVanish is now §c" +
				((Main.vanishedPlayers.contains(sender)) ? "enabled" : "disabled")
				+ "§a for §c" + sender.getName() + "§a.");
		
		if(Main.vanishedPlayers.contains(sender)) {
			PlayerConnection p = ((CraftPlayer)sender).getHandle().playerConnection;
			// Chat position byte 2 puts the text in the action bar rather than the chat log.
			p.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a
					("{\"text\":\"§aYou are invisible to all other players.\"}"), (byte) 2));
			
			for(Player p2 : Bukkit.getOnlinePlayers()) {
				if(p2 == sender) continue;
				p2.hidePlayer((Player) sender);
			}
		} else for(Player p2 : Bukkit.getOnlinePlayers()) {
			if(p2 == sender) continue;
			p2.showPlayer((Player) sender);
		}
		
		return true;
	}
}
