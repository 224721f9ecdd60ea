/*
 * Drives the mod end to end through one shared Server, started once with config.json set to SMALL
 * and point.json giving 2 points per kill, a boss multiplier of 3 and -10 for players. Kills are
 * made by calling die with a player's damage source. Results are read back through the saved
 * SUPPRESS level data, the server's custom boss bars and each player's last message. Every test
 * begins with ax debug clear, so areas never carry over, but config edits do.
 */
package dev.zaldevex.mc.ax;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;

import dev.zaldevex.mc.ax.config.Config;
import dev.zaldevex.mc.ax.config.PointConfig;
import dev.zaldevex.mc.ax.register.DataRegister;
import dev.zaldevex.mc.ax.suppress.Suppress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * The mod with a small config and an edited point.json (defaultPoint 2, bosses times 3).
 */
class AxTest {
    static final Path CONFIG = Path.of("config", "AreaX", "config.json");
    /**
     * The reload test edits this object's JSON as text, so it depends on the serialized form
     * holding exactly "level_1_point":8.
     */
    static final Config.Data SMALL = new Config.Data(16, 16, 3, 4, 20, 8, 20, 101, 12, 20, 101, 16, 20, 101, 30, 101,
            List.of(new Config.Reward("minecraft:diamond", 2, 2, 80)), List.of(new Config.Effect("minecraft:luck", 3)));
    static Server s;

    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, new Gson().toJson(SMALL));
        Files.writeString(CONFIG.resolveSibling("point.json"), new Gson().toJson(new PointConfig.Data(2, 3, Map.of("minecraft:player", -10))));
        // Both files are written before the start, so the mod finds them instead of writing its
        // defaults.
        s = Server.start(AreaX.MOD_ID);
    }

    @BeforeEach
    void clear() {
        // Removes every area and its bar, so areas() is empty at the start of each test; the
        // config files are left as they are.
        s.run(s.console, "ax debug clear");
    }

    static Zombie zombie(int x, int z) {
        return s.create(EntityType.ZOMBIE, x, z);
    }

    static void kill(ServerPlayer killer, LivingEntity victim, int times) {
        // The victim is never spawned, and die is called once per time, so passing the same victim
        // again counts as another kill; the suppression steps below rely on this.
        for (int i = 0; i < times; i++) victim.die(new DamageSource(killer));
    }

    static List<CompoundTag> areas() {
        ListTag list = s.level.getData(DataRegister.SUPPRESS).save().getList("areas").get();
        return IntStream.range(0, list.size()).mapToObj(i -> list.getCompound(i).get()).toList();
    }

    static int point() {
        return areas().getFirst().getIntOr("point", 0);
    }

    static CustomBossEvent bar() {
        // Each area's bar is registered under the ax namespace with the saved uuid as its path,
        // which is how the bar is found from the saved data.
        return s.server.getCustomBossEvents().get(Identifier.fromNamespaceAndPath("ax", areas().getFirst().getStringOr("uuid", "")));
    }

    static String said(ServerPlayer player) {
        return player.getMessages().isEmpty() ? "" : player.getMessages().getLast().getString();
    }

    static CommandSourceStack owner(ServerPlayer player) {
        return player.createCommandSourceStack().withPermission(4);
    }

    @Test
    void reloadGivesAreasNewDataForOwners() throws Exception {
        ServerPlayer p = s.join(4000, -2500);
        kill(p, zombie(4000, -2500), 1);
        kill(p, zombie(4010, -2490), 1);
        // Two kills of 2 points reach 4 and form the area; x:4005 z:-2495 is the middle of the
        // bounds spanned by (4000, -2500) and (4010, -2490).
        assertEquals("An area has formed at x:4005 z:-2495", said(p));
        assertEquals("Level 1 area x:4005 z:-2495: 4", bar().getName().getString());
        // Lowers the level 1 threshold from 8 to 6 in the file; the mod only sees it after the
        // owner's reload below.
        Files.writeString(CONFIG, new Gson().toJson(SMALL).replace("\"level_1_point\":8", "\"level_1_point\":6"));
        assertEquals(0, s.run(p.createCommandSourceStack(), "ax reload"));
        assertEquals("No command for 'ax' here", said(p));
        s.run(owner(p), "ax reload");
        assertEquals("AreaX config reloaded", said(p));
        // With the threshold at 6, one more 2-point kill lifts the area from 4 to 6 and reaches
        // level 2.
        kill(p, zombie(4005, -2495), 1);
        assertEquals("The area at x:4005 z:-2495 reached level 2", said(p));
        // Restores SMALL and reloads it, because the server and its config are shared with the
        // tests that run after this one.
        Files.writeString(CONFIG, new Gson().toJson(SMALL));
        s.run(s.console, "ax reload");
    }

    @Test
    void debugInquiryPointAndClear() {
        ServerPlayer p = s.join(0, 0);
        kill(p, zombie(0, 0), 2);
        CustomBossEvent bar = bar();
        ServerPlayer stranger = s.join(1000, 1000);
        s.run(owner(stranger), "ax debug inquiry");
        s.run(owner(stranger), "ax debug point 5");
        assertEquals("", said(stranger));
        s.run(owner(p), "ax debug inquiry");
        assertTrue(said(p).startsWith("Area{"));
        s.run(owner(p), "ax debug point 2");
        assertEquals(6, point());
        // After p moves away, inquiry and point still reach the area, while the stranger at this
        // same spot got nothing; the area is found through the player, not the position, and 6 + 5
        // gives 11.
        p.setPos(1000, 64, 1000);
        s.run(owner(p), "ax debug inquiry");
        assertTrue(said(p).startsWith("Area{"));
        s.run(owner(p), "ax debug point 5");
        assertEquals(11, point());
        assertTrue(s.server.getCustomBossEvents().getEvents().contains(bar));
        // The console's inquiry goes to the log on System.err, which is captured in a buffer and
        // restored before the assert.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        s.run(s.console, "ax debug inquiry");
        System.setErr(err);
        assertTrue(log.toString().contains("areas => Area{"), log.toString());
        s.run(s.console, "ax debug clear");
        assertFalse(s.server.getCustomBossEvents().getEvents().contains(bar));
        assertTrue(areas().isEmpty());
    }

    @Test
    void joiningGivesSuppress() {
        ServerLevel nether = s.createLevel("the_nether");
        assertFalse(nether.hasData(DataRegister.SUPPRESS));
        nether.addFreshEntity(new ServerPlayer(nether));
        assertTrue(nether.hasData(DataRegister.SUPPRESS));
    }

    @Test
    void killsStageAnAreaWithPointJson() {
        ServerPlayer p = s.join(0, 0), victim = s.join(10, 0);
        kill(p, zombie(0, 0), 1);
        kill(p, zombie(40, 0), 1);
        assertEquals(2, areas().size());
        assertEquals(2, point());
        // A kill at x 20 joins the first area, taking it from 2 to 4 and forming it; x:10 is the
        // middle of its bounds 0..20.
        kill(p, zombie(20, 0), 1);
        assertEquals("An area has formed at x:10 z:0", said(p));
        assertEquals("Level 1 area x:10 z:0: 4", bar().getName().getString());

        Zombie boss = zombie(10, 0);
        // With 500 max health this zombie counts as a boss, so its kill earns 2 × 3 = 6 and takes
        // the area from 4 to 10, which is level 2.
        boss.getAttribute(Attributes.MAX_HEALTH).setBaseValue(500);
        kill(p, boss, 1);
        assertEquals("The area at x:10 z:0 reached level 2", said(p));
        kill(p, zombie(10, 0), 1);
        assertEquals("The area at x:10 z:0 reached level 3", said(p));
        // Killing a player costs 10 points: 12 - 10 = 2, with no level message.
        kill(p, victim, 1);
        assertEquals(2, point());
        // Seven more kills add 14, taking the area from 2 to 16, and it is suppressed.
        kill(p, zombie(10, 0), 7);
        assertEquals("The area at x:10 z:0 is suppressed", said(p));
    }

    @Test
    void rewardsScaleWithPlayers() {
        List<ServerPlayer> players = IntStream.range(0, 10).mapToObj(i -> s.join(0, 0)).toList();
        kill(players.getFirst(), zombie(0, 0), 2);
        players.forEach(p -> s.run(owner(p), "ax debug point 1000"));
        kill(players.getFirst(), zombie(0, 0), 1);
        players.forEach(p -> assertEquals("[2 minecraft:diamond]", p.getInventory().getItems().toString()));
    }

    @Test
    void spawnsAreCancelledOrBoosted() {
        ServerPlayer p = s.join(0, 0);
        kill(p, zombie(0, 0), 1);
        Zombie calm = zombie(0, 0);
        assertTrue(s.level.addFreshEntity(calm));
        assertFalse(calm.hasCustomName());

        // The second kill forms the area at the origin. A spawn there is refused, while one at x
        // 24 goes through but is renamed with "[X]" and given at least 40 max health.
        kill(p, zombie(0, 0), 1);
        assertFalse(s.level.addFreshEntity(zombie(0, 0)));
        Zombie boosted = zombie(24, 0);
        assertTrue(s.level.addFreshEntity(boosted));
        assertTrue(boosted.getName().getString().startsWith("[X]"));
        assertTrue(boosted.getMaxHealth() >= 40);
    }

    @Test
    void ticksTimeOutAndDoneCountsDown() {
        ServerPlayer p = s.join(0, 0);
        kill(p, zombie(0, 0), 1);
        s.tick(20);
        assertEquals(1, areas().size());
        s.tick(1);
        assertTrue(areas().isEmpty());
        // The player kill takes the new area from 4 to -6, and both the area and its bar are
        // removed.
        kill(p, zombie(0, 0), 2);
        CustomBossEvent dropped = bar();
        kill(p, s.join(0, 0), 1);
        assertTrue(areas().isEmpty());
        assertFalse(s.server.getCustomBossEvents().getEvents().contains(dropped));

        // Kills 15 ticks apart keep the area alive past the 20-tick limit, so each new kill
        // restarts its timer.
        kill(p, zombie(0, 0), 2);
        s.tick(15);
        kill(p, zombie(0, 0), 2);
        s.tick(15);
        assertEquals(1, areas().size());
        kill(p, zombie(0, 0), 4);
        s.tick(1);
        CustomBossEvent bar = bar();
        assertEquals(3, p.getEffect(MobEffects.LUCK).getAmplifier());
        assertTrue(bar.getPlayers().contains(p));
        // At z 40 p drops off the bar and at z 24 it is added back. The bar counts down by one a
        // tick, reading 28 two ticks after the finish; the area is removed, bar included, on the
        // 31st tick.
        p.setPos(0, 64, 40);
        s.tick(1);
        assertEquals(28, bar.value());
        assertFalse(bar.getPlayers().contains(p));
        p.setPos(0, 64, 24);
        s.tick(1);
        assertTrue(bar.getPlayers().contains(p));
        s.tick(27);
        assertEquals(1, areas().size());
        s.tick(1);
        assertTrue(areas().isEmpty());
        assertFalse(s.server.getCustomBossEvents().getEvents().contains(bar));
    }

    @Test
    void codecKeepsAreasAndBounds() {
        ServerPlayer p = s.join(0, 0);
        // Kills at (4, 2) and (10, -6) give minX 4 and minY -6, with the z coordinate saved under
        // minY.
        kill(p, zombie(4, 2), 1);
        kill(p, zombie(10, -6), 1);
        CompoundTag saved = s.level.getData(DataRegister.SUPPRESS).save();
        assertEquals(4, saved.getList("areas").get().getCompound(0).get().getIntOr("minX", 0));
        assertEquals(-6, saved.getList("areas").get().getCompound(0).get().getIntOr("minY", 0));

        ServerLevel loaded = s.createLevel("loaded");
        loaded.deserializeAttachments(s.level.serializeAttachments());
        assertEquals(saved, loaded.getData(DataRegister.SUPPRESS).save());
        assertEquals(saved, Suppress.CODEC.decode(saved.toString()).save());
    }
}
