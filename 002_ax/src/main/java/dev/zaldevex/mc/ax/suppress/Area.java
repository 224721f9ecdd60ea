/*
 * Tracks one area that forms around player kills and moves through the State stages. In DETECT,
 * kills reported through playerKiller grow a bounding box until detectCount points are reached.
 * After that, kills score inside a fixed square around center and move the area from LEVEL_1
 * through LEVEL_3 to DONE, where qualifying players get rewards and effects. Every point change is
 * credited to the players map and pushed to a custom boss bar through update, while tick advances
 * the area's own clock and reports expiry. Spawn hooks roll against the stage's probability to
 * strengthen monsters, and save/load round-trip every field except the boss bar, which tick
 * re-fetches by getID.
 */
package dev.zaldevex.mc.ax.suppress;

import com.mojang.logging.LogUtils;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.ax.config.Config;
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

import org.joml.Vector2i;
import org.slf4j.Logger;

public class Area {
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Fixed modifier keys passed to AttributeHelper, one for each attribute boosted on an
     * enchanted mob.
     */
    private static final String ATTACK_DAMAGE_KEY = "damage.attackaxboss";
    private static final String ATTACK_SPEED_KEY = "speed.attackaxboss";
    private static final String HEALTH_KEY = "max.healthaxboss";
    private static final String SPEED_KEY = "speed.moveaxboss";

    /**
     * Saved and loaded, so getID, and the boss bar looked up by it, stay the same across restarts.
     */
    private UUID uuid = UUID.randomUUID();
    private Config.Data data;
    private State state = State.DETECT;
    /**
     * This is the bounding box of kills scored in DETECT. It starts empty, so the first kill
     * accepted sets both corners at that kill; then min only shrinks and max only grows.
     */
    private Vector2i min = new Vector2i(Integer.MAX_VALUE, Integer.MAX_VALUE);
    private Vector2i max = new Vector2i(Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * A running total across all stages: each level threshold is compared with the whole sum, and
     * player deaths can lower it.
     */
    private int point = 0;
    /**
     * Midpoint of min and max, fixed when DETECT completes; include measures every later square
     * from here.
     */
    private Vector2i center = new Vector2i(0, 0);
    /**
     * tick() measures expiry from lastTick, which every scoring kill advances.
     */
    private long nowTick = 0, lastTick = 0;
    /**
     * Points credited per player string UUID, including negative credits from deaths; validPlayer
     * and getValidPlayer pick the players with an average share from these.
     */
    private final Map<String, Integer> players = new HashMap<>();
    /**
     * Stays null through DETECT, is created when detection completes or re-fetched by tick, and
     * update does nothing while it is null.
     */
    @Nullable
    private CustomBossEvent bossEvent = null;

    public Area(Config.Data data) {
        this.data = data;
    }

    public void setData(Config.Data data) {
        this.data = data;
    }

    /**
     * Returns whether this area takes the kill; a true result makes Suppress stop searching and
     * start no new area. In CLOSED and DONE, a kill inside the square plus data.space() is claimed
     * without scoring.
     */
    public boolean playerKiller(ServerPlayer serverPlayer, LivingEntity killed) {
        return switch (state) {
            case DETECT ->
                    detect(killed.blockPosition().getX(), killed.blockPosition().getZ(), serverPlayer);
            case LEVEL_1, LEVEL_2, LEVEL_3 -> addCount(serverPlayer, killed, getEntityPoint(serverPlayer, killed));
            case CLOSED, DONE -> include(killed.blockPosition());
        };
    }

    @SuppressWarnings("ConstantConditions")
    private int getEntityPoint(ServerPlayer serverPlayer, LivingEntity killed) {
        // A kill counts as a boss when its max health exceeds ten times the player's and it is at
        // least as fast; with a player max health of 20, the kill needs more than 200.
        if (killed.getMaxHealth() > serverPlayer.getMaxHealth() * 10
                && killed.getSpeed() >= serverPlayer.getSpeed()) {
            return data.bossPoint();
        }
        return data.point();
    }

    // Doubles for every player holding at least an average share of the points
    public int validPlayer() {
        // The array holder lets the lambda change the product. With no players the lambda never
        // runs, the division by players.size() is never reached, and the result is 1. Example:
        // point 10 and shares A=6, B=3, C=1 give an integer average of 3, so A and B qualify, the
        // product is 4 and 2 is returned.
        final int[] product = {1};
        players.forEach((s, integer) -> {
            if (integer >= point / players.size()) {
                product[0] *= 2;
            }
        });
        // Halving makes one qualifying player give 1 and n players give 2^(n-1); Math.max turns
        // the empty case's 0 into 1.
        return Math.max(product[0] / 2, 1);
    }


    /**
     * Uses the same test as validPlayer and returns the qualifying UUID strings that receive
     * rewards and DONE effects.
     */
    public List<String> getValidPlayer() {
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
        // Adds to any earlier total; negative counts from playerDeath reduce the total and still
        // add the player to the map.
        players.put(key, players.getOrDefault(key, 0) + count);
    }

    private boolean detect(int kx, int ky, ServerPlayer serverPlayer) {
        // Kills only score here while the total is below detectCount.
        if (point < data.detectCount()) {
            // Builds a trial box that includes the kill; on the first kill the MAX/MIN starting
            // values collapse both corners onto the kill point.
            int x = Math.min(min.x, kx),
                    y = Math.min(min.y, ky),
                    mx = Math.max(this.max.x, kx),
                    my = Math.max(this.max.y, ky);
            // A kill is accepted only if half the longer side stays below radius. Example: radius
            // 16, box (0,0)-(20,10) and a kill at x=40 give a width of 40, and 40/2=20 is not
            // below 16, so the kill is rejected and false is returned.
            if (Math.max(mx - x, my - y) / 2d < data.radius()) {
                addPoint(serverPlayer, 1);
                this.min = new Vector2i(x, y);
                this.max = new Vector2i(mx, my);
                if (point >= data.detectCount()) {
                    // center must be set before the message and the boss bar name, which both
                    // print it. changeState's update still sees bossEvent as null here, so the bar
                    // is first filled on the next update.
                    refreshCenter();
                    changeState(serverPlayer.level(), State.LEVEL_1);
                    sendMessage(serverPlayer.level(), "area.ax.detect_done");
                    bossEvent = bossBar(serverPlayer.level(), getID());
                }
                // Timeouts count from the last scoring kill, here and in addCount.
                lastTick = nowTick;
                return true;
            }
        }
        return false;
    }


    private void refreshCenter() {
        // Integer division rounds toward zero: min (-5,0) and max (4,10) give widths 9 and 10 and
        // center (-1,5).
        int x = max.x - min.x;
        int y = max.y - min.y;
        this.center = new Vector2i(min.x + x / 2, min.y + y / 2);
    }

    public int getXD(int x) {
        // Absolute distance from center on x; getYD does the same on the world z axis, which is
        // stored in y.
        return x > center.x ? x - center.x : center.x - x;
    }

    public int getYD(int y) {
        return y > center.y ? y - center.y : center.y - y;
    }

    public boolean inPlayers(String uuid) {
        return players.containsKey(uuid);
    }

    public boolean include(int x, int y, int offset) {
        // A square test, not a circle: both axis distances must be at most radius + offset. Offset
        // 0 gives the scoring core, and data.space() widens it for claims, deaths and bar
        // visibility.
        return getXD(x) <= (data.radius() + offset) && getYD(y) <= (data.radius() + offset);
    }

    public boolean include(BlockPos pos, int offset) {
        return include(pos.getX(), pos.getZ(), offset);
    }

    public boolean include(BlockPos pos) {
        return include(pos, data.space());
    }

    /**
     * Threshold scaled by validPlayer(), used as the boss bar maximum; addCount applies the same
     * scale.
     */
    public int getNextPointWithPlayer() {
        int p = validPlayer();
        return switch (state) {
            case CLOSED, DONE -> 0;
            case DETECT -> data.detectCount() * p;
            case LEVEL_1 -> data.level_1_point() * p;
            case LEVEL_2 -> data.level_2_point() * p;
            case LEVEL_3 -> data.level_3_point() * p;
        };
    }

    public int getNextPoint() {
        return switch (state) {
            case CLOSED, DONE -> 0;
            case DETECT -> data.detectCount();
            case LEVEL_1 -> data.level_1_point();
            case LEVEL_2 -> data.level_2_point();
            case LEVEL_3 -> data.level_3_point();
        };
    }

    /**
     * Only kills inside the core square (offset 0) score, and any score refreshes lastTick.
     */
    private boolean addCount(ServerPlayer serverPlayer, LivingEntity entity, int c) {
        if (include(entity.blockPosition(), 0)) {
            addPoint(serverPlayer, c);
            lastTick = nowTick;
            // Computed once, after the kill's points are credited, so a player who newly qualifies
            // raises the target for this same kill.
            final int multiplier = validPlayer();
            // The three checks run in order on the updated state, so one large kill can skip
            // levels. With thresholds 50 and 80 and multiplier 1, point 45 plus a boss worth 40
            // gives 85, which passes LEVEL_1 and then LEVEL_2.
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
            return true;
        }
        // Kills in the margin around the core are claimed without scoring, so no new area starts
        // right beside this one.
        return include(entity.blockPosition());
    }

    private void done(LivingEntity entity) {
        changeState((ServerLevel) entity.level(), State.DONE);
        sendMessage(entity.level(), "area.ax.done");
        var server = entity.level().getServer();
        if (server != null) {
            var ps = getValidPlayer();
            int rewardScale;
            // A lone qualifying player gets scale 0; otherwise the scale is two per player, capped
            // at 20, so 3 players give 6 and 12 players give 20.
            if (ps.size() > 1) {
                rewardScale = Math.min(20, ps.size() * 2);
            } else {
                rewardScale = 0;
            }
            ps.forEach(s -> {
                // Players who are offline are skipped because getPlayer finds no one.
                ServerPlayer found = server.getPlayerList().getPlayer(UUID.fromString(s));
                if (found instanceof ServerPlayer serverPlayer) {
                    data.rewards().forEach(reward -> reward.give(serverPlayer, rewardScale));
                }
            });
        }
    }


    private void sendMessage(Level level, String key) {
        level.players().forEach(player -> {
            // Sent to every player in the level, with the center as the translation argument.
            player.sendSystemMessage(Component.translatable(key, "x:" + center.x() + " z:" + center.y()));
        });
    }

    public boolean tick(ServerLevel serverLevel) {
        nowTick += 1;
        // In DONE, qualifying players standing inside the area plus margin get the effects every
        // tick and are shown the bar; those outside are removed from it.
        if (state == State.DONE) {
            getValidPlayer().forEach(s -> {
                ServerPlayer found = serverLevel.getServer().getPlayerList().getPlayer(UUID.fromString(s));
                if (found instanceof ServerPlayer serverPlayer) {
                    if (include(serverPlayer.blockPosition())) {
                        data.effects().forEach(reward -> reward.give(serverPlayer));
                        if (bossEvent != null && !bossEvent.getPlayers().contains(serverPlayer)) {
                            bossEvent.addPlayer(serverPlayer);
                        }
                    } else {
                        if (bossEvent != null) {
                            bossEvent.removePlayer(serverPlayer);
                        }
                    }
                }
            });
        }
        // Re-fetches the bar on each tick past DETECT; after load, bossEvent is null and this
        // restores it through the saved uuid.
        if (state.getStage() > State.DETECT.getStage()) {
            bossEvent = bossBar(serverLevel, getID());
        }
        // Expiry compares the ticks since the last scoring kill with the stage's limit. In DONE
        // that limit is data.duration(), counted from the finishing kill, and CLOSED, with a limit
        // of 0, expires as soon as nowTick passes lastTick.
        return nowTick - lastTick > getOutTime();
    }

    public boolean spawn(BlockPos blockPos) {
        // Only the core square counts here, unlike spawn(LivingEntity), which uses the margin and
        // checks for MONSTER itself.
        if (include(blockPos.getX(), blockPos.getZ(), 0)) {
            return _Math.RD.getIntRandomNumber(1, 100) < getProbability();
        }
        return false;
    }

    public void spawn(LivingEntity livingEntity) {
        if (livingEntity.getType().getCategory() == MobCategory.MONSTER &&
                include(livingEntity.blockPosition())) {
            if (_Math.RD.getIntRandomNumber(1, 100) < getProbability()) {
                enchantEntity(livingEntity);
            }
        }
    }

    private void enchantEntity(LivingEntity livingEntity) {
        // Each attribute gains a multiple of its base value (ADD_MULTIPLIED_BASE) taken from
        // getRandom; a draw of 25 for max health adds 2.5 times the base health.
        livingEntity.setCustomName(ComponentStyle.Flash("[X]" + livingEntity.getName().getString(), ComponentStyle.RainbowType.BW));
        AttributeHelper.setAttribute(livingEntity, Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE_KEY,
                getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.MAX_HEALTH, HEALTH_KEY,
                getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.ATTACK_SPEED, ATTACK_SPEED_KEY,
                getRandom(10, 30), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        AttributeHelper.setAttribute(livingEntity, Attributes.MOVEMENT_SPEED, SPEED_KEY,
                getRandom(10, 20), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    public double getRandom(int min, int max) {
        // Draws an integer between the bounds and divides it by 10 to get tenths.
        return _Math.RD.getIntRandomNumber(min, max) / 10d;
    }

    public int getProbability() {
        return switch (state) {
            // No spawns are boosted before detection completes.
            case CLOSED, DETECT -> 0;
            case DONE -> data.doneProbability();
            case LEVEL_1 -> data.level_1_probability();
            case LEVEL_2 -> data.level_2_probability();
            case LEVEL_3 -> data.level_3_probability();
        };
    }

    /**
     * Tick limits that tick() uses for expiry, read from config for the current stage.
     */
    private long getOutTime() {
        return switch (state) {
            case DETECT -> data.detectOutTime();
            case LEVEL_1 -> data.level_1_outTime();
            case LEVEL_2 -> data.level_2_outTime();
            case LEVEL_3 -> data.level_3_outTime();
            case DONE -> data.duration();
            case CLOSED -> 0;
        };
    }

    @Override
    public String toString() {
        return "Area{" +
                "uuid=" + uuid.toString() +
                "state=" + state +
                ", min=(" + min.x + "," + min.y + ")" +
                ", max=(" + max.x + "," + max.y + ")" +
                ", point=" + point +
                ", center=(" + center.x + "," + center.y + ")" +
                ", nowTick=" + nowTick +
                ", lastTick=" + lastTick +
                ", players=" + players +
                '}';
    }

    public void load(CompoundTag nbt) {
        // Missing keys fall back to defaults; a tag without minX or maxX gives a box at the origin
        // rather than the empty starting values.
        uuid = UUID.fromString(nbt.getStringOr("uuid", uuid.toString()));
        // Unknown stage numbers become DETECT through fromInt.
        state = State.fromInt(nbt.getIntOr("state", State.DETECT.getStage()));
        min = new Vector2i(nbt.getIntOr("minX", 0), nbt.getIntOr("minY", 0));
        max = new Vector2i(nbt.getIntOr("maxX", 0), nbt.getIntOr("maxY", 0));
        point = nbt.getIntOr("point", 0);
        center = new Vector2i(nbt.getIntOr("x", 0), nbt.getIntOr("y", 0));
        nowTick = nbt.getLongOr("nowTick", 0);
        lastTick = nbt.getLongOr("lastTick", 0);

        // Replaces the player credits instead of merging them; entries without a uuid string are
        // skipped.
        players.clear();
        nbt.getList("players").ifPresent(tags -> {
            for (int i = 0; i < tags.size(); i++) {
                tags.getCompound(i).ifPresent(compoundTag -> {
                    compoundTag.getString("uuid").ifPresent(s -> players.put(s, compoundTag.getIntOr("point", 0)));
                });
            }
        });
    }

    /**
     * Key names must match load; the boss bar is not saved, only the uuid that identifies it.
     */
    public CompoundTag save() {
        CompoundTag nbt = new CompoundTag();
        nbt.putString("uuid", uuid.toString());
        nbt.putInt("state", state.getStage());
        nbt.putInt("minX", min.x);
        nbt.putInt("minY", min.y);
        nbt.putInt("maxX", max.x);
        nbt.putInt("maxY", max.y);
        nbt.putInt("point", point);
        nbt.putInt("x", center.x);
        nbt.putInt("y", center.y);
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


    public boolean playerDeath(ServerPlayer serverPlayer) {
        // A death inside the area plus margin takes playerPoint from the total and from the dying
        // player's share. A total at or below zero returns true, which tells Suppress to remove
        // the area.
        if (include(serverPlayer.blockPosition())) {
            addPoint(serverPlayer, -data.playerPoint());
            return point <= 0;
        }
        return false;
    }

    /**
     * Public so that Suppress.point can add points directly. This only moves the totals and the
     * bar; level changes wait for the next scoring kill in addCount.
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
        return Identifier.fromNamespaceAndPath("ax", uuid.toString());
    }

    public String getStateName() {
        return "state.ax." + state.getStage() + ".name";
    }

    public void update(MinecraftServer server) {
        if (bossEvent != null) {
            // The bar shows point out of the scaled threshold; CLOSED and DONE return 0 and show a
            // full bar of 1 out of 1.
            int mp = getNextPointWithPlayer();
            if (mp == 0) {
                bossEvent.setMax(1);
                bossEvent.setValue(1);
            } else {
                bossEvent.setMax(mp);
                bossEvent.setValue(point);
            }
            bossEvent.setName(name());
            // Viewers are rebuilt from scratch: only recorded players who are online and inside
            // the area plus margin see the bar.
            bossEvent.removeAllPlayers();
            players.forEach((s, integer) -> {
                ServerPlayer found = server.getPlayerList().getPlayer(UUID.fromString(s));
                if (found instanceof ServerPlayer serverPlayer) {
                    if (include(serverPlayer.blockPosition())) {
                        bossEvent.addPlayer(serverPlayer);
                    }
                }
            });
            bossEvent.setVisible(true);
        }
    }

    public boolean remove(MinecraftServer server) {
        // Always returns true, so the removeIf calls in Suppress drop the area right after its bar
        // is unregistered.
        if (bossEvent != null) {
            CustomBossEvents events = server.getCustomBossEvents();
            events.remove(bossEvent);
        }
        return true;
    }

    public CustomBossEvent bossBar(ServerLevel level, Identifier id) {
        // Gets the bar registered under id or creates a blue one, and returns null if the level
        // has no server.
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

    public Component name() {
        // The stage name is resolved to a string first, then passed along with center and point.
        return Component.translatable("bossbar.ax.name",
                Component.translatable(getStateName()).getString(),
                "x:" + center.x() + " z:" + center.y(),
                point
        );
    }
}
