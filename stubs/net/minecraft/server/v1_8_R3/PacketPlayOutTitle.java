// Stand-in for the server's net.minecraft.server.v1_8_R3.PacketPlayOutTitle: title, subtitle and their times.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet<PlayerConnection> {
    private EnumTitleAction a;
    private IChatBaseComponent b;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this.a = action;
        this.b = text;
    }

    /** The times are not kept: the client's view here has no clock. */
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this(action, text);
    }

    @Override
    public void a(PlayerConnection connection) {
        connection.title(a, b == null ? null : b.getText());
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
