// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective: shows an objective in a slot.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardDisplayObjective implements Packet<PlayerConnection> {
    private int a;
    private String b;

    public PacketPlayOutScoreboardDisplayObjective() {
    }

    /** a: 0 list, 1 sidebar, 2 below name. */
    @Override
    public void a(PlayerConnection connection) {
        connection.displayObjective(a, b);
    }
}
