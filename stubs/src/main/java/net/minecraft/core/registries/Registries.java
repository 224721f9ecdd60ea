// Stand-in for the host (Minecraft): keys of registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.timeline.Timeline;

/**
 * Only three registry keys exist in this stub, while the host's Registries class declares many
 * more.
 */
public class Registries {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension"));
    public static final ResourceKey<Registry<WorldClock>> WORLD_CLOCK = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("world_clock"));
    public static final ResourceKey<Registry<Timeline>> TIMELINE = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("timeline"));
}
