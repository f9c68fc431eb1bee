// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore: sets or removes one score.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardScore implements Packet<PlayerConnection> {
    private String a = "";
    private String b = "";
    private int c;
    private EnumScoreboardAction d;

    /**
     * The server's class also has constructors that take a score or an entry name.
     */
    public PacketPlayOutScoreboardScore() {
    }

    @Override
    public void a(PlayerConnection connection) {
        connection.score(a, b, c, d);
    }

    public enum EnumScoreboardAction {
        CHANGE, REMOVE
    }
}
