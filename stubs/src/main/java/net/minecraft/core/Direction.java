// Stand-in for the host (Minecraft): a side of a block (no side is asked for here).
package net.minecraft.core;

public enum Direction {
}
