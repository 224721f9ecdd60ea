// Stand-in for the host (Minecraft): a timeline, repeating every periodTicks where it has a period.
package net.minecraft.world.timeline;

import java.util.Optional;

public record Timeline(Optional<Integer> periodTicks) {
}
