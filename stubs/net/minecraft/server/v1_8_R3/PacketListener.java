// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketListener: the side that handles packets.
package net.minecraft.server.v1_8_R3;

public interface PacketListener {
}
