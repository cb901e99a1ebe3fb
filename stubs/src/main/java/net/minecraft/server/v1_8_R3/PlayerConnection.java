// Stand-in for the Bukkit server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	final Player player;
	public PlayerConnection(Player player) {
		this.player = player;
	}
	public void sendPacket(Packet packet) {
		// Any packet but a chat packet fails this cast, unlike the real connection.
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		player.sendMessage((chat.b == 2 ? "action bar: " : "") + chat.a.getText());
	}
}
