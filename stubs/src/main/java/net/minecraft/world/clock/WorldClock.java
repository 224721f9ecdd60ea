// Stand-in for the host (Minecraft): a clock of the world, registered under its id.
package net.minecraft.world.clock;

public class WorldClock {
}
