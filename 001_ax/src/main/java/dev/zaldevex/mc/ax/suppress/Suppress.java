/*
 * Keeps one level's list of areas and routes game events to them. A player kill is offered to each
 * area in order until one claims it as INCLUDE or RANGE; if none does, a new area is created and
 * kept only if that kill was scored. tick and clear drop areas together with their boss bars, the
 * spawn hooks let areas raise spawn chances and boost monsters, and inquiry and point serve
 * inspection and manual scoring. All instances share one static Config, which reloadConfig pushes
 * to live areas.
 */
package dev.zaldevex.mc.ax.suppress;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import dev.zaldevex.core.other._Transfer;
import dev.zaldevex.mc.ax.config.Config;
import dev.zaldevex.mc.ax.register.DataRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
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
     * Shared by every level's Suppress; areas receive data only when config.ifPresent supplies it.
     */
    private static final Config config = new Config();

    /**
     * Decodes either a CompoundTag or its flattened text form and builds through the CompoundTag
     * constructor; encodes through save.
     */
    public static final Codec<Suppress> CODEC = Codec.withAlternative(CompoundTag.CODEC,TagParser.FLATTENED_CODEC).xmap(Suppress::new, Suppress::save);

    private final List<Area> areas = new ArrayList<>();

    public Suppress() {
    }

    public Suppress(CompoundTag nbt) {
        load(nbt);
    }

    public void reload() {
        config.ifPresent(data -> this.areas.forEach(area -> area.setData(data)));
    }

    /**
     * Reloads the shared config, then updates the areas of every level that already has this data
     * attached.
     */
    public static void reloadConfig(MinecraftServer server){
        //重新加载配置文件
        config.reload();
        //重新加载区域
        server.getAllLevels().forEach(serverLevel -> {
            if (serverLevel.hasData(DataRegister.SUPPRESS)) {
                Suppress suppress = serverLevel.getData(DataRegister.SUPPRESS);
                suppress.reload();
            }
        });
    }

    /**
     * Only player kills count. Once any area sets transfer to INCLUDE or RANGE (v at most 4),
     * later areas are skipped. An area is removed when its playerKiller reports no points and its
     * bar has been removed.
     */
    public void onKilled(Entity killer, LivingEntity killed) {
        if (killer instanceof ServerPlayer serverPlayer) {
            _Transfer<Area.Result> transfer = new _Transfer<>(Area.Result.NONE);
            //取各area进行处理
            areas.removeIf(area -> {
                if (transfer.get().v() > 4) return area.playerKiller(serverPlayer, killed, transfer) && area.remove(serverPlayer.level().getServer());
                else return false;
            });
            //判断结果是否对应生成新的区域
            transfer.ifPresent(result -> {
                // Still unclaimed (NONE) after all areas, so the kill may start a new area.
                if (result.v() > 4) createArea(serverPlayer, killed);
            });
        }
    }

    /**
     * Limited to levelLimit areas. The new area handles the kill in DETECT and is kept only on
     * INCLUDE, so a kill it rejects leaves no empty area behind.
     */
    public void createArea(ServerPlayer serverPlayer, LivingEntity killed) {
        config.ifPresent(data -> {
            //区域数量限制
            if (areas.size() < data.levelLimit()) {
                //创建新的区域
                Area area = new Area(data);
                //初始结果
                _Transfer<Area.Result> result = new _Transfer<>(Area.Result.NONE);
                //处理此次击杀
                area.playerKiller(serverPlayer, killed, result);
                result.ifPresent(r -> {
                    if (r == Area.Result.INCLUDE) areas.add(area);
                });
            }
        });
    }

    /**
     * For monster types, returns true as soon as one area's roll at this position succeeds; later
     * areas are not rolled.
     */
    public boolean onSpawn(EntityType<?> entity ,BlockPos blockPos) {
        if (entity.getCategory() == MobCategory.MONSTER) {
            for (Area area : areas) {
                if (area.spawn(blockPos)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every area rolls separately, so an entity inside overlapping areas can be boosted more than
     * once.
     */
    public void onSpawn(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            areas.forEach(area -> area.spawn(livingEntity));
        }
    }

    /**
     * With no player, logs every area at debug level; otherwise sends the player the areas around
     * their position or, if there are none, the areas they have a tally in.
     */
    public void inquiry(ServerPlayer serverPlayer) {
        if(serverPlayer == null){
            areas.forEach(area -> {
                LOGGER.debug("areas => {}", area);
            });
        }else {
            boolean[] has = {false};
            areas.forEach(area -> {
                //玩家位置包含在区域中
                if (area.include(serverPlayer.blockPosition())) {
                    has[0] = true;
                    serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                }
            });
            //玩家可能不在区域范围内
            if(!has[0]){
                areas.forEach(area -> {
                    //但玩家参与过
                    if(area.inPlayers(serverPlayer.getStringUUID())){
                        serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                    }
                });
            }
        }
    }

    /**
     * Runs only when config data exists; without it the current list is left as it is. Each area
     * is built with the current data before its saved fields are applied.
     */
    public void load(CompoundTag nbt){
        config.ifPresent(data -> {
            areas.clear();
            nbt.getList("areas").ifPresent(tags -> {
                for (int i = 0; i < tags.size(); i++) {
                    tags.getCompound(i).ifPresent(compoundTag -> {
                        Area area = new Area(data);
                        area.load(compoundTag);
                        areas.add(area);
                    });
                }
            });
        });
    }

    public CompoundTag save(){
        CompoundTag nbt = new CompoundTag();
        ListTag tags = new ListTag();
        areas.forEach(area -> {
            tags.add(area.save());
        });
        nbt.put("areas",tags);
        return nbt;
    }

    /**
     * Each area ticks, and any area that reports expiry or has no points is removed along with its
     * bar.
     */
    public void tick(ServerLevel serverLevel){
        areas.removeIf(area -> area.tick(serverLevel) && area.remove(serverLevel.getServer()));
    }

    /**
     * Gives the full amount to every area around the player or, if there are none, to every area
     * the player has a tally in. These points skip stage checks and the timeout reset, and a null
     * player is ignored.
     */
    public void point(@Nullable ServerPlayer serverPlayer, int point) {
        if(serverPlayer != null){
            boolean[] has = {false};
            areas.forEach(area -> {
                //玩家位置包含在区域中
                if (area.include(serverPlayer.blockPosition())) {
                    has[0] = true;
                    area.addPoint(serverPlayer,point);
                    serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                }
            });
            //玩家可能不在区域范围内
            if(!has[0]){
                areas.forEach(area -> {
                    //但玩家参与过
                    if(area.inPlayers(serverPlayer.getStringUUID())){
                        area.addPoint(serverPlayer,point);
                        serverPlayer.sendSystemMessage(Component.literal(area.toString()));
                    }
                });
            }
        }
    }

    /**
     * Removes every area, since remove always returns true.
     */
    public void clear(ServerLevel serverLevel) {
        areas.removeIf(area -> area.remove(serverLevel.getServer()));
    }
}
