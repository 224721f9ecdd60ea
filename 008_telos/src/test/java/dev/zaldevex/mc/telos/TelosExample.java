package dev.zaldevex.mc.telos;

import dev.zaldevex.mc.telos.config.eternal$night.EternalNightConfig;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;
import net.neoforged.api.distmarker.Dist;
import standin.ModLoader;
import standin.MixinHost;

/**
 * The Telos start: loads the mod (its config appears under ./config/Telos), then ticks the overworld
 * clock of a 24000-tick day through the mixin's hook from just before the end of the locked range.
 */
public class TelosExample {
    public static void main(String[] args) throws Throwable {
        MixinHost.run(TelosExample.class, "start", "telos.mixins.json");
    }

    /** Runs in the stand-in mixin host, where the clock manager's tick carries the mixin. */
    static void start() {
        ModLoader.load(Telos.MOD_ID, Dist.CLIENT);
        System.out.println("eternal night " + EternalNightConfig.isEnable() + ", locked range "
                + EternalNightConfig.getLockStartTime() + ".." + EternalNightConfig.getLockEndTime());
        MinecraftServer server = new MinecraftServer();
        server.createLevel(Level.OVERWORLD);
        RegistryAccess registries = server.registryAccess();
        Holder<WorldClock> overworld = registries.lookupOrThrow(Registries.WORLD_CLOCK).register(Identifier.withDefaultNamespace("overworld"), new WorldClock());
        registries.lookupOrThrow(Registries.TIMELINE).register(Timelines.OVERWORLD_DAY.identifier(), new Timeline(Optional.of(24000)));
        ServerClockManager clocks = new ServerClockManager(server);
        clocks.addTicks(overworld, 20998);
        for (int i = 0; i < 4; i++) {
            System.out.print("day time " + clocks.getTotalTicks(overworld) % 24000 + ", tick -> ");
            clocks.tick();
            System.out.println(clocks.getTotalTicks(overworld) % 24000);
        }
    }
}
