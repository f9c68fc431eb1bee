// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective: creates, removes or renames an objective.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardObjective implements Packet<PlayerConnection> {
    private String a;
    private String b;
    private IScoreboardCriteria.EnumScoreboardHealthDisplay c;
    private int d;

    public PacketPlayOutScoreboardObjective() {
    }

    /** d: 0 create, 1 remove, 2 update the display name. */
    @Override
    public void a(PlayerConnection connection) {
        connection.objective(a, b, d);
    }
}
