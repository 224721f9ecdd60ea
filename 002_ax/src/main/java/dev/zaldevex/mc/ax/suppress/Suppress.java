/*
 * Holds every active Area and routes server events to it, using one shared config. A kill goes to
 * the first area that claims it; otherwise it starts a new area, up to levelLimit. Player deaths,
 * ticks and clear remove areas after their boss bars are unregistered. Spawn hooks report a
 * successful roll or let areas strengthen monsters. CODEC reads either a compound tag or its
 * flattened string form into load and writes through save.
 */
package dev.zaldevex.mc.ax.suppress;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import dev.zaldevex.mc.ax.config.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;

public class Suppress {
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static, so every Suppress instance and each Area built here share the same config source.
     */
    private static final Config config = new Config();

    public static void reloadConfig() {
        config.reload();
    }

    public static final Codec<Suppress> CODEC = Codec.withAlternative(CompoundTag.CODEC, TagParser.FLATTENED_CODEC)
            .xmap(Suppress::new, Suppress::save);

    private final List<Area> areas = new ArrayList<>();

    public Suppress() {
    }

    public Suppress(CompoundTag nbt) {
        load(nbt);
    }

    public void onKilled(Entity killer, LivingEntity killed) {
        // Nothing happens unless config.ifPresent supplies data.
        config.ifPresent(data -> {
            if (killed instanceof ServerPlayer killedPlayer) {
                // removeIf visits every area, so one death costs points in each area covering that
                // spot; remove always returns true, so an area is dropped once its total is at or
                // below zero.
                areas.removeIf(area -> area.playerDeath(killedPlayer) && area.remove(killedPlayer.level().getServer()));
            } else if (killer instanceof ServerPlayer serverPlayer) {
                boolean handled = false;
                // The first area to claim the kill ends the search, so where areas overlap, the
                // earliest in the list wins.
                for (var area : areas) {
                    handled = area.playerKiller(serverPlayer, killed);
                    if (handled) {
                        break;
                    }
                }
                // An unclaimed kill starts a new area in DETECT, and that area always accepts its
                // first kill.
                if (!handled && areas.size() < data.levelLimit()) {
                    Area area = new Area(data);
                    area.playerKiller(serverPlayer, killed);
                    areas.add(area);
                }
            }
        });
    }

    /**
     * Returns true as soon as one area's roll succeeds; non-monsters always give false.
     */
    public boolean onSpawn(EntityType<?> entity, BlockPos blockPos) {
        if (entity.getCategory() == MobCategory.MONSTER) {
            for (var area : areas) {
                if (area.spawn(blockPos)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onSpawn(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            // Every area rolls, so overlapping areas can each enchant the same entity.
            areas.forEach(area -> area.spawn(livingEntity));
        }
    }

    public void inquiry(ServerPlayer serverPlayer) {
        // A null player logs all areas at debug level instead of sending messages.
        if (serverPlayer == null) {
            areas.forEach(area -> {
                LOGGER.debug("areas => {}", area);
            });
        } else {
            final boolean[] has = {false};
            areas.forEach(area -> {
                if (area.include(serverPlayer.blockPosition())) {
                    has[0] = true;
                    serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                }
            });
            // Falls back to the areas the player has credits in when no area contains them.
            if (!has[0]) {
                areas.forEach(area -> {
                    if (area.inPlayers(serverPlayer.getStringUUID())) {
                        serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                    }
                });
            }
        }
    }

    public void load(CompoundTag nbt) {
        // Areas are rebuilt with the current config data; with no data, the list is left as it
        // was.
        config.ifPresent(data -> {
            areas.clear();
            nbt.getList("areas").ifPresent(tags -> {
                for (int i = 0; i < tags.size(); i++) {
                    tags.getCompound(i).ifPresent(compoundTag -> {
                        var area = new Area(data);
                        area.load(compoundTag);
                        areas.add(area);
                    });
                }
            });
        });
    }

    public CompoundTag save() {
        CompoundTag nbt = new CompoundTag();
        ListTag tags = new ListTag();
        areas.forEach(area -> tags.add(area.save()));
        nbt.put("areas", tags);
        return nbt;
    }

    public void tick(ServerLevel serverLevel) {
        // An expired area unregisters its boss bar and is dropped in the same pass.
        areas.removeIf(area -> area.tick(serverLevel) && area.remove(serverLevel.getServer()));
    }

    /**
     * Adds points to each area containing the player, or else to each area crediting them; a null
     * player is ignored.
     */
    public void point(@Nullable ServerPlayer serverPlayer, int point) {
        if (serverPlayer != null) {
            final boolean[] has = {false};
            areas.forEach(area -> {
                if (area.include(serverPlayer.blockPosition())) {
                    has[0] = true;
                    area.addPoint(serverPlayer, point);
                    serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                }
            });
            if (!has[0]) {
                areas.forEach(area -> {
                    if (area.inPlayers(serverPlayer.getStringUUID())) {
                        area.addPoint(serverPlayer, point);
                        serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                    }
                });
            }
        }
    }

    public void clear(ServerLevel serverLevel) {
        // Unregisters every bar and empties the list, since remove always returns true.
        areas.removeIf(area -> area.remove(serverLevel.getServer()));
    }
}
