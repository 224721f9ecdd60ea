// Stand-in for the host (Minecraft): a block kind.
package net.minecraft.world.level.block;

public class Block {
}
