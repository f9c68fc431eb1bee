// Stand-in for the server's net.minecraft.server.v1_8_R3.IScoreboardCriteria: how an objective shows its scores.
package net.minecraft.server.v1_8_R3;

public interface IScoreboardCriteria {
    enum EnumScoreboardHealthDisplay {
        INTEGER
    }
}
