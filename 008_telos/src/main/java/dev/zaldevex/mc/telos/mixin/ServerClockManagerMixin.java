/*
 * Takes over the server clock tick while eternal night is enabled. At the head of the tick it
 * checks the overworld clock's time of day, jumps the clock back to the start of the locked range
 * when the time has left that range, ticks every clock once, and then cancels the original tick.
 * When the ADVANCE_TIME rule is off, the original tick is still cancelled, so no clock moves at
 * all.
 */
package dev.zaldevex.mc.telos.mixin;

import dev.zaldevex.mc.telos.config.eternal$night.EternalNightConfig;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerClockManager.class)
public abstract class ServerClockManagerMixin extends SavedData {

    private static final Identifier OVERWORLD = Identifier.withDefaultNamespace("overworld");

    @Shadow
    private MinecraftServer server;

    @Shadow
    public abstract void addTicks(Holder<WorldClock> worldClock, int i);

    @Shadow
    @Final
    private Map<Holder<WorldClock>, ServerClockManager.ClockInstance> clocks;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void telos$setDayTime$lock(CallbackInfo ci) {
        if (EternalNightConfig.isEnable()) {
            if (server.overworld() == null) {
                // Returning without cancelling lets the normal tick run while the overworld is not
                // loaded.
                return;
            }

            boolean advanceTime = server.getGlobalGameRules().get(GameRules.ADVANCE_TIME);

            if (advanceTime) {
                clocks.forEach((worldClockHolder, clockInstance) -> {
                    if (worldClockHolder.getKey() != null) {
                        if (worldClockHolder.getKey().identifier().equals(OVERWORLD)) {
                            long totalTicks = clockInstance.packState().totalTicks();
                            Timeline timeline = server.getLevel(ServerLevel.OVERWORLD).registryAccess()
                                    .getOrThrow(Timelines.OVERWORLD_DAY).value();
                            long time = totalTicks;
                            if (!timeline.periodTicks().isEmpty()) {
                                int dayTicks = timeline.periodTicks().get();
                                // Reducing the running total to a position in the day lets it be
                                // compared with the configured range; for example, 45001 % 24000 =
                                // 21001.
                                time = totalTicks % dayTicks;
                                if (!EternalNightConfig.checkTime(time)) {
                                    // The jump is added to the running total rather than set, so
                                    // the clock keeps counting forward across days instead of
                                    // rewinding.
                                    addTicks(worldClockHolder, (int) EternalNightConfig.I.getTimeOffset(dayTicks));
                                }
                            } else {
                                if (!EternalNightConfig.checkTime(time)) {
                                    // With no period there is no day to wrap around, so the clock
                                    // goes straight to the start of the locked range.
                                    addTicks(worldClockHolder, (int) (EternalNightConfig.getLockStartTime() - time));
                                }
                            }
                        }
                    }
                    // Every clock advances here, the overworld one after any jump, because the
                    // original tick is cancelled below.
                    clockInstance.tick();
                });
                // Marks the saved data as changed so the new clock state is written out on the
                // next save.
                setDirty();
            }
            // Cancelling even when ADVANCE_TIME is off is what keeps every clock still in that
            // case.
            ci.cancel();
        }
    }
}
