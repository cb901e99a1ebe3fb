// Stand-in for the Bukkit server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent a;
	final byte b;
	public PacketPlayOutChat(IChatBaseComponent a, byte b) {
		this.a = a;
		this.b = b;
	}
}
