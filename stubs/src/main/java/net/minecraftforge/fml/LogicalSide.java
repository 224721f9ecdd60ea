// Stand-in for the host (Forge): the client or the server side of the game.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
