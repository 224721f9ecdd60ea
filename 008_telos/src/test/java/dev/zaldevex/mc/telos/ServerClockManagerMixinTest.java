/*
 * Tests the eternal-night hook on the server clock tick. Each test runs a static body inside a
 * mixin host loaded with telos.mixins.json. Each body builds fresh shared state through start,
 * which writes the config, reloads it and creates a server, overworld and end clocks, and a
 * 24000-tick day timeline. The bodies cover holding the overworld in the locked range, the
 * advance-time game rule, and falling back to the plain tick when night is off or no overworld
 * level exists.
 */
package dev.zaldevex.mc.telos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zaldevex.mc.telos.config.eternal$night.EternalNightConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

import org.junit.jupiter.api.Test;

import standin.MixinHost;

// The bodies run in the stand-in mixin host, where the clock manager's tick carries the mixin's hook.
class ServerClockManagerMixinTest {
    /**
     * Shared by the bodies and replaced on every start call, so a body must call start before
     * touching them.
     */
    private static MinecraftServer server;
    private static Holder<WorldClock> overworld, end;
    private static ServerClockManager clocks;

    @Test
    void eternalNightHoldsTheOverworldClockInTheLockedRange() throws Throwable {
        MixinHost.run(getClass(), "locked", "telos.mixins.json");
    }

    @Test
    void advanceTimeOffTicksNothingAndNightOffLeavesTheVanillaTick() throws Throwable {
        MixinHost.run(getClass(), "switchedOff", "telos.mixins.json");
    }

    static void locked() throws IOException {
        start(true, true);
        // The clock starts one full day plus 20999, just under the 21000 limit (lockTime 15000
        // plus timeRange 6000) that start writes.
        clocks.addTicks(overworld, 24000 + 20999);
        clocks.tick();
        clocks.tick();
        // Two ticks take day time from 20999 through 21000 to 21001, so the clock may pass the
        // limit by one before the next tick pulls it back.
        assertEquals(24000 + 21001, clocks.getTotalTicks(overworld));
        clocks.tick();
        // 21001 lands on 15001 of the day, then the clock ticks on
        assertEquals(15001 + 1, clocks.getTotalTicks(overworld) % 24000);
        // The end clock is never held: it gains one tick per tick call, three in all.
        assertEquals(3, clocks.getTotalTicks(end));
        assertTrue(clocks.isDirty());
    }

    static void switchedOff() throws IOException {
        start(true, true);
        // With ADVANCE_TIME false, no clock moves and the manager stays clean, even though eternal
        // night is on and 21001 is past the limit.
        server.getGlobalGameRules().set(GameRules.ADVANCE_TIME, false);
        clocks.addTicks(overworld, 21001);
        clocks.tick();
        assertEquals(21001, clocks.getTotalTicks(overworld));
        assertEquals(0, clocks.getTotalTicks(end));
        assertFalse(clocks.isDirty());

        // eternal night off, or on while there is no overworld yet: the vanilla tick
        for (boolean night : new boolean[]{false, true}) {
            start(night, !night);
            clocks.addTicks(overworld, 21001);
            clocks.tick();
            // 21001 is past the 21000 limit, so a held clock would have been pulled back; 21002
            // shows the plain one-tick advance.
            assertEquals(21002, clocks.getTotalTicks(overworld));
            assertEquals(1, clocks.getTotalTicks(end));
            assertTrue(clocks.isDirty());
        }
    }

    private static void start(boolean night, boolean withOverworld) throws IOException {
        // The file is written before reload so the reload reads these values; with lockTime 15000
        // and timeRange 6000 the limit set afterwards is 21000.
        Files.writeString(Path.of(EternalNightConfig.FILE), "{\"enable\":" + night + ",\"lockTime\":15000,\"timeRange\":6000}");
        EternalNightConfig.I.reload();
        EternalNightConfig.I.setTimeLimit();
        server = new MinecraftServer();
        // Without this level the overworld clock has no level behind it, which is the no-overworld
        // case switchedOff checks.
        if (withOverworld) server.createLevel(Level.OVERWORLD);
        RegistryAccess registries = server.registryAccess();
        overworld = registries.lookupOrThrow(Registries.WORLD_CLOCK).register(Identifier.withDefaultNamespace("overworld"), new WorldClock());
        end = registries.lookupOrThrow(Registries.WORLD_CLOCK).register(Identifier.withDefaultNamespace("the_end"), new WorldClock());
        // A 24000-tick overworld day timeline, the period that the modulo checks in locked rely
        // on.
        registries.lookupOrThrow(Registries.TIMELINE).register(Timelines.OVERWORLD_DAY.identifier(), new Timeline(Optional.of(24000)));
        clocks = new ServerClockManager(server);
    }
}
