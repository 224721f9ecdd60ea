// Stand-in for the host (Minecraft): the six sides of a block.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
