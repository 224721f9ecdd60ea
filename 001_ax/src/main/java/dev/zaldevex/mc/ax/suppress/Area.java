/*
 * Tracks one suppression area that grows out of player kills and moves through stages. Suppress
 * passes each kill to playerKiller. In DETECT it widens the X/Z bounds while their spread stays
 * under the configured radius; after that it scores kills inside the bounds until the running
 * point total passes each stage threshold, scaled by validPlayer, ending in DONE with rewards.
 * tick advances a clock only while points exist and reports expiry once the time since the last
 * scoring kill exceeds the stage timeout. save and load persist state and per-player tallies but
 * not the config data, which the constructor or setData supplies.
 */
package dev.zaldevex.mc.ax.suppress;

import com.mojang.logging.LogUtils;

import dev.zaldevex.core.dt._BoundsR;
import dev.zaldevex.core.math._Math;
import dev.zaldevex.core.other._Transfer;
import dev.zaldevex.mc.ax.config.Config;
import dev.zaldevex.mc.ax.config.PointConfig;
import dev.zaldevex.mc.cores.helper.attribute.AttributeHelper;
import dev.zaldevex.mc.cores.helper.component.ComponentStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public class Area {
    //特征
    private static final String ATTACK_DAMAGE_KEY = "damage.attackaxboss";
    /**
     * This key, the damage key above and the two below are the fixed modifier names that
     * enchantEntity passes to AttributeHelper when it boosts a monster.
     */
    private static final String ATTACK_SPEED_KEY = "speed.attackaxboss";
    private static final String HEALTH_KEY = "max.healthaxboss";
    private static final String SPEED_KEY = "speed.moveaxboss";

    public static final Logger LOGGER = LogUtils.getLogger();
    private UUID uuid = UUID.randomUUID();
    private Config.Data data;
    private State state = State.DETECT;
    /**
     * Running total across all stages; it is never reset, so every stage threshold is compared
     * against this cumulative value.
     */
    private int point = 0;
    /**
     * Counts only while the area has points. lastTick is set by every scoring kill, so every
     * stage timeout and the DONE countdown are measured from the last such kill.
     */
    private long nowTick = 0;
    private long lastTick = 0;
    /**
     * X/Z box of accepted kills; its minY/maxY hold Z block coordinates.
     */
    private final _BoundsR bounds = new _BoundsR();
    /**
     * Player UUID string mapped to that player's point tally; it drives validPlayer, the reward
     * list and who sees the boss bar.
     */
    private final Map<String, Integer> players = new HashMap<>();
    /**
     * Stays null through DETECT, so update does nothing until detect reaches detectCount and
     * creates the bar.
     */
    @Nullable
    private CustomBossEvent bossEvent = null;

    public Area(Config.Data data) {
        this.data = data;
        this.bounds.setRadius(data.radius());
    }

    public void setData(Config.Data data) {
        this.data = data;
    }

    /**
     * Routes one kill by state and reports through result how it was handled: INCLUDE when scored,
     * RANGE when it was not scored but lies within bounds plus data.space(), otherwise whatever
     * the caller passed in. Returns true while the area has no points, which Suppress treats as
     * the signal to drop it.
     */
    public boolean playerKiller(ServerPlayer serverPlayer, LivingEntity killed, _Transfer<Result> result) {
        switch (state) {
            case DETECT -> detect(killed, serverPlayer, result);
            case LEVEL_1, LEVEL_2, LEVEL_3 ->
                    addPoint(serverPlayer, killed, getEntityPoint(serverPlayer, killed), result);
            case null, default -> result.set(Result.NONE);
        }
        result.ifPresent(r -> {
            if (r == Result.NONE && include(killed.blockPosition())) {
                result.set(Result.RANGE);
            }
        });
        return point < 1;
    }

    private int getEntityPoint(ServerPlayer serverPlayer, LivingEntity killed) {
        return PointConfig.I.getPoint(killed, isBoss(killed, serverPlayer));
    }

    /**
     * Boss test: max health must be more than ten times the player's, and speed at least the
     * player's; with a player max of 20, the killed entity needs a max above 200.
     */
    public boolean isBoss(LivingEntity killed, ServerPlayer serverPlayer) {
        return killed.getMaxHealth() > serverPlayer.getMaxHealth() * 10 && killed.getSpeed() >= serverPlayer.getSpeed();
    }

    /**
     * Counts players whose tally reaches the floored average point / players.size() and returns
     * 2^(count-1), at least 1. With point 30 and tallies 15 and 15, the average is 15, both count,
     * the product is 4 and the result 2; with tallies 20 and 10 only one counts and the result is
     * 1. With no players the loop never runs, so the division is never reached and the result is
     * 1.
     */
    public int validPlayer() {
        int[] product = {1};
        players.forEach((s, integer) -> {
            if (integer >= point / players.size()) {
                product[0] *= 2;
            }
        });
        return Math.max(product[0] / 2, 1);
    }

    /**
     * Same average threshold as validPlayer; these players are rewarded in done and receive
     * effects in doneTick.
     */
    public List<String> getValidPlayers() {
        List<String> p = new ArrayList<>();
        players.forEach((s, integer) -> {
            if (integer >= point / players.size()) {
                p.add(s);
            }
        });
        return p;
    }

    private void recordPlayer(ServerPlayer serverPlayer, int count) {
        String key = serverPlayer.getStringUUID();
        players.put(key, players.getOrDefault(key, 0) + count);
    }

    /**
     * Only kills made before detectCount is reached matter. The kill's X/Z is merged into a
     * candidate box, which is accepted only if half its larger side (>>1) stays below radius: a
     * box spanning X 0..10 plus a kill at X 40 gives a span of 40 and a half of 20, so it is
     * rejected for radius 16. A rejected kill leaves transfer and bounds untouched.
     */
    private void detect(LivingEntity killed, ServerPlayer serverPlayer, _Transfer<Result> transfer) {
        if (point < data.detectCount()) {
            int kx = killed.blockPosition().getX();
            int ky = killed.blockPosition().getZ();
            int minX = Math.min(bounds.minX(), kx);
            int minY = Math.min(bounds.minY(), ky);
            int maxX = Math.max(bounds.maxX(), kx);
            int maxY = Math.max(bounds.maxY(), ky);
            if (Math.max((maxX - minX), (maxY - minY)) >> 1 < data.radius()) {
                // Points are added before the bounds are committed; bossEvent is still null here,
                // so the update inside addPoint has no bar to refresh.
                addPoint(serverPlayer, getEntityPoint(serverPlayer, killed));
                bounds.set(minX, minY, maxX, maxY);
                if (point >= data.detectCount()) {
                    changeState(serverPlayer.level(), State.LEVEL_1);
                    sendMessage(serverPlayer.level(), "area.ax.detect_done");
                    // The bar is created only after changeState, so that call's update also skips
                    // it; tick fetches the same bar again by getID on later ticks.
                    bossEvent = bossBar(serverPlayer.level(), getID());
                }
                // Starts the stage timeout from this kill.
                lastTick = nowTick;
                transfer.set(Result.INCLUDE);
            }
        }
    }

    public boolean inPlayers(String uuid) {
        return players.containsKey(uuid);
    }

    /**
     * The y parameter is a Z coordinate; offset widens the bounds by that many blocks.
     */
    public boolean include(int x, int y, int offset) {
        return bounds.includeWithRange(x, y, offset);
    }

    public boolean include(BlockPos pos, int offset) {
        return include(pos.getX(), pos.getZ(), offset);
    }

    /**
     * The default check adds the configured space margin; it is used for RANGE results, monster
     * boosts, bar viewers and DONE effects.
     */
    public boolean include(BlockPos pos) {
        return include(pos, data.space());
    }

    /**
     * Bar maximum is the current threshold times validPlayer: level_2_point 50 with two qualifying
     * players (multiplier 2) gives 100. It is zero in CLOSED and DONE, which update shows as a
     * full bar.
     */
    public int getNextPointWithPlayer() {
        int p = validPlayer();
        return switch (state) {
            case DETECT -> data.detectCount() * p;
            case LEVEL_1 -> data.level_1_point() * p;
            case LEVEL_2 -> data.level_2_point() * p;
            case LEVEL_3 -> data.level_3_point() * p;
            case CLOSED, DONE -> 0;
        };
    }

    public int getNextPoint() {
        return switch (state) {
            case DETECT -> data.detectCount();
            case LEVEL_1 -> data.level_1_point();
            case LEVEL_2 -> data.level_2_point();
            case LEVEL_3 -> data.level_3_point();
            case CLOSED, DONE -> 0;
        };
    }

    /**
     * Only kills strictly inside the bounds (offset 0) score; the space margin does not. The
     * multiplier is read once after scoring, and the three checks are sequential rather than
     * exclusive, so one large kill can pass several stages: with level_1_point 20, level_2_point
     * 50, multiplier 1 and point rising from 19 to 55, the area goes to LEVEL_2 and then to
     * LEVEL_3 in the same call.
     */
    private void addPoint(ServerPlayer serverPlayer, LivingEntity entity, int c, _Transfer<Result> result) {
        if (include(entity.blockPosition(), 0)) {
            result.set(Result.INCLUDE);
            addPoint(serverPlayer, c);
            lastTick = nowTick;
            int multiplier = validPlayer();
            if (state == State.LEVEL_1 && point >= getNextPoint() * multiplier) {
                changeState(serverPlayer.level(), State.LEVEL_2);
                sendMessage(entity.level(), "area.ax.state_2");
            }
            if (state == State.LEVEL_2 && point >= getNextPoint() * multiplier) {
                changeState(serverPlayer.level(), State.LEVEL_3);
                sendMessage(entity.level(), "area.ax.state_3");
            }
            if (state == State.LEVEL_3 && point >= getNextPoint() * multiplier) {
                done(entity);
            }
        }
    }

    /**
     * Rewards go only to qualifying players who are online. rewardScale is 0 for a single player
     * and otherwise twice the player count, capped at 20: 3 players give 6, and 12 players give
     * 20.
     */
    private void done(LivingEntity entity) {
        changeState((ServerLevel) entity.level(), State.DONE);
        sendMessage(entity.level(), "area.ax.done");
        MinecraftServer server = entity.level().getServer();
        if (server != null) {
            List<String> ps = getValidPlayers();
            int rewardScale;
            if (ps.size() > 1) {
                rewardScale = Math.min(20, ps.size() * 2);
            }else{
                rewardScale = 0;
            }
            ps.forEach(s -> {
                ServerPlayer target = server.getPlayerList().getPlayer(UUID.fromString(s));
                if (target instanceof ServerPlayer serverPlayer){
                    data.rewards().forEach(reward -> reward.give(serverPlayer,rewardScale));
                }
            });
        }
    }

    /**
     * Every player in the level receives the message, not just contributors, with the area centre
     * as the translation argument.
     */
    private void sendMessage(Level level, String key) {
        level.players().forEach(player -> {
            player.sendSystemMessage(Component.translatable(key, ("x:" + bounds.centerX() + " z:" + bounds.centerY())));
        });
    }

    /**
     * Returns true when the area should be dropped: at once if it has no points, or when the ticks
     * since the last scoring kill exceed getOutTime. nowTick advances only while points exist, so
     * each area keeps its own clock.
     */
    public boolean tick(ServerLevel serverLevel) {
        if (point < 1) return true;
        nowTick++;
        if (state.getStage() > State.DETECT.getStage()) {
            // Fetches the bar by id on every tick after DETECT; this also restores bossEvent after
            // load, since save does not store the bar.
            bossEvent = bossBar(serverLevel, getID());
        }
        if(state == State.DONE)doneTick(serverLevel);
        return (nowTick - lastTick) > getOutTime();
    }

    /**
     * Runs each tick in DONE. The bar becomes a countdown, and qualifying online players inside
     * the area plus margin receive the configured effects on every tick and are added to the bar,
     * while those outside are taken off it.
     */
    private void doneTick(ServerLevel serverLevel) {
        refreshBossEvent();
        getValidPlayers().forEach(s -> {
            ServerPlayer target = serverLevel.getServer().getPlayerList().getPlayer(UUID.fromString(s));
            if (target instanceof ServerPlayer serverPlayer) {
                if (include(serverPlayer.blockPosition())) {
                    data.effects().forEach(reward -> reward.give(serverPlayer));
                    if(bossEvent != null && !bossEvent.getPlayers().contains(serverPlayer)){
                        bossEvent.addPlayer(serverPlayer);
                    }
                } else if(bossEvent != null) {
                    bossEvent.removePlayer(serverPlayer);
                }
            }
        });
    }

    /**
     * Uses the bounds without margin and compares getIntRandomNumber(1, 100) with the stage
     * probability, which getProbability sets to 0 in DETECT and CLOSED.
     */
    public boolean spawn(BlockPos blockPos) {
        if (include(blockPos.getX(), blockPos.getZ(), 0)) {
            return _Math.RD.getIntRandomNumber(1, 100) < getProbability();
        }
        return false;
    }

    /**
     * Monsters inside bounds plus margin get the same roll, and a success boosts them through
     * enchantEntity.
     */
    public void spawn(LivingEntity livingEntity) {
        if (livingEntity.getType().getCategory() == MobCategory.MONSTER && include(livingEntity.blockPosition())) {
            if (_Math.RD.getIntRandomNumber(1, 100) < getProbability()) {
                enchantEntity(livingEntity);
            }
        }
    }

    /**
     * Prefixes the name with [X] and adds multiplier modifiers on base values. getRandom(10, 30)
     * yields tenths such as 1.7, which ADD_MULTIPLIED_BASE adds as 170% of base, so damage, health
     * and attack speed rise by about 1.0 to 3.0 times base and movement speed by about 1.0 to 2.0.
     */
    private void enchantEntity(LivingEntity livingEntity) {
        livingEntity.setCustomName(ComponentStyle.Flash("[X]" + livingEntity.getName().getString(), ComponentStyle.RainbowType.BW));
        AttributeHelper.setAttribute(livingEntity, Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE_KEY, getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.MAX_HEALTH, HEALTH_KEY, getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.ATTACK_SPEED, ATTACK_SPEED_KEY, getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.MOVEMENT_SPEED, SPEED_KEY, getRandom(10, 20), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public double getRandom(int min, int max) {
        return _Math.RD.getIntRandomNumber(min, max) / 10.0;
    }

    public int getProbability() {
        return switch (state) {
            case DONE -> data.doneProbability();
            case LEVEL_1 -> data.level_1_probability();
            case LEVEL_2 -> data.level_2_probability();
            case LEVEL_3 -> data.level_3_probability();
            case DETECT, CLOSED -> 0;
        };
    }

    /**
     * Timeout in ticks since the last scoring kill; in DONE it is the reward duration, which
     * refreshBossEvent and name also show as a countdown.
     */
    private long getOutTime() {
        return switch (state) {
            case DETECT -> data.detectOutTime();
            case LEVEL_1 -> data.level_1_outTime();
            case LEVEL_2 -> data.level_2_outTime();
            case LEVEL_3 -> data.level_3_outTime();
            case DONE -> data.duration();
            case null, default -> 0L;
        };
    }

    @Override
    public String toString() {
        return "Area{" +
                "uuid=" + uuid.toString() +
                "state=" + state +
                ", bounds=" + bounds +
                ", point=" + point +
                ", nowTick=" + nowTick +
                ", lastTick=" + lastTick +
                ", players=" + players +
                '}';
    }

    /**
     * Keys mirror save, and missing keys fall back to defaults. Config data is not stored, so the
     * caller must construct the Area with current data first.
     */
    public void load(CompoundTag nbt) {
        this.uuid = UUID.fromString(nbt.getStringOr("uuid", uuid.toString()));
        this.state = State.fromInt(nbt.getIntOr("state", State.DETECT.getStage()));
        this.point = nbt.getIntOr("point", 0);
        this.bounds.set(nbt.getIntOr("minX", 0), nbt.getIntOr("minY", 0), nbt.getIntOr("maxX", 0), nbt.getIntOr("maxY", 0));
        this.nowTick = nbt.getLongOr("nowTick", 0L);
        this.lastTick = nbt.getLongOr("lastTick", 0L);
        // Tallies are replaced, not merged; list entries without a uuid string are skipped.
        this.players.clear();
        nbt.getList("players").ifPresent(tags -> {
            for (int i = 0; i < tags.size(); i++) {
                tags.getCompound(i).ifPresent(compoundTag -> {
                    compoundTag.getString("uuid").ifPresent(s -> {
                        players.put(s, compoundTag.getIntOr("point", 0));
                    });
                });
            }
        });
    }

    /**
     * The boss bar is not written, but uuid is, so getID yields the same id after load and bossBar
     * reuses the server's event with that id if it exists.
     */
    public CompoundTag save() {
        CompoundTag nbt = new CompoundTag();

        nbt.putString("uuid", uuid.toString());
        nbt.putInt("state", state.getStage());
        nbt.putInt("point", point);
        nbt.putInt("minX", bounds.minX());
        nbt.putInt("minY", bounds.minY());
        nbt.putInt("maxX", bounds.maxX());
        nbt.putInt("maxY", bounds.maxY());
        nbt.putLong("nowTick", nowTick);
        nbt.putLong("lastTick", lastTick);

        ListTag tags = new ListTag();
        players.forEach((s, i) -> {
            CompoundTag c = new CompoundTag();
            c.putString("uuid", s);
            c.putInt("point", i);
            tags.add(c);
        });
        nbt.put("players", tags);

        return nbt;
    }

    /**
     * Suppress treats a v above 4 (OUT, NONE) as an unclaimed kill that may still go to another
     * area or start a new one.
     */
    public enum Result {
        INCLUDE(0),
        RANGE(1),
        OUT(5),
        NONE(9);
        private final int v;

        Result(int v) {
            this.v = v;
        }

        public int v() {
            return v;
        }
    }

    /**
     * Adds to both the area total and the player's tally and refreshes the bar; unlike the kill
     * path, it does no bounds check, no stage change and leaves lastTick alone.
     */
    public void addPoint(ServerPlayer serverPlayer, int point) {
        this.point += point;
        recordPlayer(serverPlayer, point);
        update(serverPlayer.level().getServer());
    }

    public void changeState(ServerLevel serverLevel, State state) {
        this.state = state;
        update(serverLevel.getServer());
    }

    public Identifier getID() {
        return Identifier.fromNamespaceAndPath("ax", this.uuid.toString());
    }

    public String getStateName() {
        return "state.ax." + state.getStage() + ".name";
    }

    /**
     * Refreshes progress and rebuilds the viewer list from scratch: all players are removed, then
     * contributors who are online and inside bounds plus margin are added back. A zero maximum
     * (CLOSED, DONE) is shown as 1 of 1.
     */
    public void update(MinecraftServer server) {
        if (this.bossEvent != null) {
            int mp = getNextPointWithPlayer();
            if(mp == 0){
                this.bossEvent.setMax(1);
                this.bossEvent.setValue(1);
            }else {
                this.bossEvent.setMax(mp);
                this.bossEvent.setValue(point);
            }
            this.bossEvent.setName(name());
            this.bossEvent.removeAllPlayers();
            players.forEach((s, integer) -> {
                ServerPlayer target = server.getPlayerList().getPlayer(UUID.fromString(s));
                if (target instanceof ServerPlayer serverPlayer && include(serverPlayer.blockPosition())) {
                    this.bossEvent.addPlayer(serverPlayer);
                }
            });
            this.bossEvent.setVisible(true);
        }
    }

    /**
     * Always returns true, so the removeIf chains in Suppress drop the area once its bar is
     * removed from the server.
     */
    public boolean remove(MinecraftServer server) {
        if (this.bossEvent != null) {
            CustomBossEvents events = server.getCustomBossEvents();
            events.remove(this.bossEvent);
        }
        return true;
    }

    /**
     * Countdown for DONE: max becomes duration and value becomes duration minus the ticks since
     * the last scoring kill, so a duration of 1200 with 300 elapsed ticks shows 900.
     */
    public void refreshBossEvent() {
        if (this.bossEvent != null) {
            if (this.bossEvent.max() != data.duration()) {
                this.bossEvent.setMax((int) data.duration());
            }
            this.bossEvent.setValue(((int) (this.bossEvent.max() - (nowTick - lastTick))));
            this.bossEvent.setName(name());
        }
    }

    /**
     * Returns the server's event for this id or creates a blue one named by name(); it is null
     * only when the level has no server.
     */
    public CustomBossEvent bossBar(ServerLevel level, Identifier id) {
        if (level.getServer() instanceof MinecraftServer server) {
            CustomBossEvents events = server.getCustomBossEvents();
            CustomBossEvent event = events.get(id);
            if (event == null) {
                event = events.create(level.getRandom(), id, name());
                event.setColor(BossEvent.BossBarColor.BLUE);
            }
            return event;
        }
        return null;
    }

    /**
     * The last argument is the remaining DONE time, getOutTime() - (nowTick - lastTick), in DONE
     * and the point total in every other state.
     */
    public Component name() {
        return Component.translatable("bossbar.ax.name", Component.translatable(getStateName()).getString(), "x:" + this.bounds.centerX() + " z:" + this.bounds.centerY(), ((state == State.DONE) ? (getOutTime() - nowTick + lastTick) : this.point));
    }
}
