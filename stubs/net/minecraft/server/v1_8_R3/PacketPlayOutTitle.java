// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutTitle: title, subtitle and their times.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet<PlayerConnection> {
    private EnumTitleAction a;
    private IChatBaseComponent b;
    private int c;
    private int d;
    private int e;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.a = action;
        this.b = text;
        this.c = fadeIn;
        this.d = stay;
        this.e = fadeOut;
    }

    @Override
    public void a(PlayerConnection connection) {
        connection.title(a, b == null ? null : b.getText());
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }
}
