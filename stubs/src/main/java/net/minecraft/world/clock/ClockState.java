// Stand-in for the host (Minecraft): a clock's state as saved.
package net.minecraft.world.clock;

public record ClockState(long totalTicks) {
}
