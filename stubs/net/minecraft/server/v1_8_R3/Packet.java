// Stand-in for the server's net.minecraft.server.v1_8_R3.Packet: a packet handled by a listener.
package net.minecraft.server.v1_8_R3;

public interface Packet<T extends PacketListener> {
    /** Handles the packet; here the listener is the connection that keeps the client's view. */
    void a(T listener);
}
