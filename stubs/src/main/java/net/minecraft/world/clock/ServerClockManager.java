// Stand-in for the host (Minecraft): the server's world clocks, one instance per registered clock, ticked once a server tick while time advances.
package net.minecraft.world.clock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerClockManager extends SavedData {
    private MinecraftServer server;
    private final Map<Holder<WorldClock>, ClockInstance> clocks = new LinkedHashMap<>();

    public ServerClockManager(MinecraftServer server) {
        this.server = server;
        server.registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).holders().forEach(clock -> clocks.put(clock, new ClockInstance()));
    }

    public void tick() {
        if (server.getGlobalGameRules().get(GameRules.ADVANCE_TIME)) {
            clocks.values().forEach(ClockInstance::tick);
            setDirty();
        }
    }

    public void addTicks(Holder<WorldClock> clock, int ticks) {
        clocks.get(clock).totalTicks += ticks;
    }

    public long getTotalTicks(Holder<WorldClock> clock) {
        return clocks.get(clock).totalTicks;
    }

    public static class ClockInstance {
        private long totalTicks;

        public ClockState packState() {
            return new ClockState(totalTicks);
        }

        public void tick() {
            totalTicks++;
        }
    }
}
