/*
 * Drives the mod through a Server started without config.json, so the defaults are written, then
 * switches to SMALL with one reload before any test runs. In this config every kill counts 1
 * point. Tests read areas from the saved SUPPRESS data, bars by their shown name and players' last
 * messages. ax debug clear runs before each test and empties areas and bars but not the config.
 */
package dev.zaldevex.mc.ax;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.zaldevex.mc.ax.config.Config;
import dev.zaldevex.mc.ax.register.DataRegister;
import dev.zaldevex.mc.ax.suppress.Suppress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * The mod loaded with config.json as first written, then reloaded with a small config.
 */
class AxTest {
    static final Path CONFIG = Path.of("config", "AreaX", "config.json");
    static final String SMALL = new Gson().toJson(new Config.Data(16, 16, 3, 1, 5, 3, 20, 5, 20, 101, 7, 20, 101, 9, 20, 101, 30, 101, 2,
            List.of(new Config.Reward("minecraft:diamond", 2, 2, 100)), List.of(new Config.Effect("minecraft:luck", 3))));
    static Server s;
    /**
     * The config.json text the mod wrote on its first start, kept for the last test before SMALL
     * replaces it.
     */
    static String written;

    @BeforeAll
    static void load() throws Exception {
        // Deleting the file makes Server.start write the defaults, which are read into written
        // right away.
        Files.deleteIfExists(CONFIG);
        s = Server.start(AreaX.MOD_ID);
        written = Files.readString(CONFIG);
        Files.writeString(CONFIG, SMALL);
        s.run(s.console, "ax reload");
    }

    @BeforeEach
    void clear() {
        s.run(s.console, "ax debug clear");
    }

    static Zombie zombie(int x, int z) {
        return s.create(EntityType.ZOMBIE, x, z);
    }

    static void kill(ServerPlayer killer, int x, int z, int times) {
        // A fresh zombie is created for each kill, so every iteration is a separate 1-point kill
        // at (x, z).
        for (int i = 0; i < times; i++) zombie(x, z).die(new DamageSource(killer));
    }

    static List<CompoundTag> areas() {
        ListTag list = s.level.getData(DataRegister.SUPPRESS).save().getList("areas").get();
        return IntStream.range(0, list.size()).mapToObj(i -> list.getCompound(i).get()).toList();
    }

    static String said(ServerPlayer player) {
        return player.getMessages().isEmpty() ? "" : player.getMessages().getLast().getString();
    }

    static CustomBossEvent bar(String name) {
        // Finds a bar by its shown text, which carries the level, centre and points; orElseThrow
        // fails the test when no bar has that text.
        return s.server.getCustomBossEvents().getEvents().stream().filter(b -> b.getName().getString().equals(name)).findFirst().orElseThrow();
    }

    static CommandSourceStack owner(ServerPlayer player) {
        return player.createCommandSourceStack().withPermission(Commands.LEVEL_OWNERS);
    }

    @Test
    void reloadReadsTheEditedConfig() {
        // The reply to load's reload is still the console's last message, so the ax debug clear
        // run before this test sends the console nothing.
        assertEquals("AreaX config reloaded", s.console.getMessages().getLast().getString());
        ServerPlayer p = s.join(4000, -2500);
        // One kill at (4000, -2500) and two at (4010, -2490) make 3 points and form the area.
        // x:4005 is the middle of the bounds, not the mean of the three kills, which would be
        // about 4006.7.
        kill(p, 4000, -2500, 1);
        kill(p, 4010, -2490, 2);
        assertEquals("An area has formed at x:4005 z:-2495", said(p));
        assertNotNull(bar("Level 1 area x:4005 z:-2495: 3"));
    }

    @Test
    void inquiryAndPoint() {
        ServerPlayer p = s.join(0, 0), stranger = s.join(1000, 1000);
        kill(p, 0, 0, 1);
        // A plain player source gets result 0 for both reload and clear, plus a message instead of
        // the action.
        assertEquals(0, s.run(p.createCommandSourceStack(), "ax reload"));
        assertEquals(0, s.run(p.createCommandSourceStack(), "ax debug clear"));
        assertEquals("No command for 'ax' here", said(p));
        s.run(owner(p), "ax debug inquiry");
        assertTrue(said(p).startsWith("Area{"));
        // debug point adds to the area: 1 + 2 = 3, then, after p moves away, 3 + 5 = 8. The area
        // is found through p, since the stranger standing at that spot gets nothing.
        s.run(owner(p), "ax debug point 2");
        assertEquals(3, areas().getFirst().getIntOr("point", 0));
        p.setPos(1000, 64, 1000);
        s.run(owner(p), "ax debug inquiry");
        assertTrue(said(p).startsWith("Area{"));
        s.run(owner(p), "ax debug point 5");
        assertEquals(8, areas().getFirst().getIntOr("point", 0));
        s.run(owner(stranger), "ax debug inquiry");
        s.run(owner(stranger), "ax debug point 5");
        assertEquals("", said(stranger));

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        s.run(s.console, "ax debug inquiry");
        System.setErr(err);
        assertTrue(log.toString().contains("areas => Area{"), log.toString());
    }

    @Test
    void clearRemovesAreasAndBars() {
        ServerPlayer p = s.join(0, 0);
        // A kill at (1000, 1000) on each side of three origin kills leaves two areas. The origin
        // area reaches 3 points and shows a bar.
        kill(p, 1000, 1000, 1);
        kill(p, 0, 0, 3);
        kill(p, 1000, 1000, 1);
        assertEquals(2, areas().size());
        CustomBossEvent bar = bar("Level 1 area x:0 z:0: 3");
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
    void killsStageAnAreaAndRewardValidPlayers() {
        ServerPlayer p = s.join(2, 2), q = s.join(2, 2);
        // Kills at (0, 0), (4, 0) and (0, 4) give bounds 0..4 on both axes, so the centre is x:2
        // z:2, and a level 1 bar is blue.
        kill(p, 0, 0, 1);
        kill(p, 4, 0, 1);
        kill(p, 0, 4, 1);
        assertEquals("An area has formed at x:2 z:2", said(p));
        CustomBossEvent bar = bar("Level 1 area x:2 z:2: 3");
        assertEquals(BossEvent.BossBarColor.BLUE, bar.getColor());

        // A kill at (100, 100) starts a second area with 1 point and minX 100. The first keeps 3,
        // all recorded for p in its players list.
        kill(p, 100, 100, 1);
        assertEquals(3, areas().getFirst().getIntOr("point", 0));
        assertEquals(1, areas().getLast().getIntOr("point", 0));
        assertEquals(100, areas().getLast().getIntOr("minX", 0));
        assertTrue(areas().getFirst().toString().contains("players:[{uuid:\"" + p.getStringUUID() + "\",point:3}]"));

        kill(q, 2, 2, 1);
        assertTrue(bar.getPlayers().containsAll(List.of(p, q)));
        // After q's kill the area has 4. Then 5 gives level 2, 7 gives level 3 and 9 means
        // suppressed.
        kill(p, 2, 2, 1);
        assertEquals("The area at x:2 z:2 reached level 2", said(p));
        kill(p, 2, 2, 2);
        assertEquals("The area at x:2 z:2 reached level 3", said(p));
        kill(p, 2, 2, 2);
        assertEquals("The area at x:2 z:2 is suppressed", said(p));
        // Finishing gives p two diamonds, but q, with a single kill, gets nothing.
        assertEquals("[2 minecraft:diamond]", p.getInventory().getItems().toString());
        assertTrue(q.getInventory().getItems().isEmpty());
    }

    @Test
    void deathsInsideCostPoints() {
        ServerPlayer p = s.join(0, 0);
        kill(p, 0, 0, 3);
        CustomBossEvent bar = bar("Level 1 area x:0 z:0: 3");
        // The first death inside takes 3 points to 1. The death at (500, 500) changes nothing, and
        // the next death at the origin removes the area and its bar.
        p.die(new DamageSource(null));
        p.setPos(500, 64, 500);
        p.die(new DamageSource(null));
        assertEquals(1, areas().getFirst().getIntOr("point", 0));
        p.setPos(0, 64, 0);
        p.die(new DamageSource(null));
        assertTrue(areas().isEmpty());
        assertFalse(s.server.getCustomBossEvents().getEvents().contains(bar));
    }

    @Test
    void spawnsAreCancelledOrBoosted() {
        ServerPlayer p = s.join(0, 0);
        // One kill leaves the area unformed, so a zombie spawns as usual. Two more form it; then a
        // spawn at the origin is refused and one at x 24 becomes "[X]..." with at least 40 max
        // health.
        kill(p, 0, 0, 1);
        Zombie calm = zombie(0, 0);
        assertTrue(s.level.addFreshEntity(calm));
        assertFalse(calm.hasCustomName());

        kill(p, 0, 0, 2);
        assertFalse(s.level.addFreshEntity(zombie(0, 0)));
        Zombie boosted = zombie(24, 0);
        assertTrue(s.level.addFreshEntity(boosted));
        assertTrue(boosted.getName().getString().startsWith("[X]"));
        assertTrue(boosted.getMaxHealth() >= 40);
    }

    @Test
    void ticksTimeOutAndDoneGivesEffects() {
        ServerPlayer p = s.join(0, 0);
        kill(p, 0, 0, 1);
        s.tick(20);
        assertEquals(1, areas().size());
        s.tick(1);
        assertTrue(areas().isEmpty());

        // Kills 15 ticks apart keep the area past 20 ticks. The last two take it from 7 to 9 and
        // finish it, and a tick later p has luck at amplifier 3.
        kill(p, 0, 0, 5);
        s.tick(15);
        kill(p, 0, 0, 2);
        s.tick(15);
        assertEquals(1, areas().size());
        kill(p, 0, 0, 2);
        s.tick(1);
        assertEquals(3, p.getEffect(MobEffects.LUCK).getAmplifier());
        CustomBossEvent bar = bar("Suppressed area x:0 z:0: 9");
        assertTrue(bar.getPlayers().contains(p));
        // Away at (500, 500) p leaves the bar. The finished area lasts 30 ticks and goes, with its
        // bar, on the 31st.
        p.setPos(500, 64, 500);
        s.tick(1);
        assertFalse(bar.getPlayers().contains(p));
        s.tick(28);
        assertEquals(1, areas().size());
        s.tick(1);
        assertTrue(areas().isEmpty());
        assertFalse(s.server.getCustomBossEvents().getEvents().contains(bar));
    }

    @Test
    void codecKeepsAreasAsTagAndText() {
        ServerPlayer p = s.join(0, 0), q = s.join(0, 0);
        kill(p, 0, 0, 3);
        kill(q, 0, 0, 1);
        CompoundTag saved = s.level.getData(DataRegister.SUPPRESS).save();
        assertEquals(2, saved.getList("areas").get().getCompound(0).get().getList("players").get().size());

        ServerLevel loaded = s.createLevel("loaded");
        loaded.deserializeAttachments(s.level.serializeAttachments());
        assertEquals(saved, loaded.getData(DataRegister.SUPPRESS).save());
        assertEquals(saved, Suppress.CODEC.decode(saved.toString()).save());
    }

    @Test
    void configDefaultsAndRegistryIds() {
        JsonObject json = JsonParser.parseString(written).getAsJsonObject();
        assertEquals(128, json.get("radius").getAsInt());
        assertEquals("minecraft:diamond", json.getAsJsonArray("rewards").get(1).getAsJsonObject().get("item").getAsString());

        ServerPlayer p = s.join(0, 0);
        // An unknown item or effect id, or text that is no id at all, gives nothing instead of
        // throwing.
        new Config.Reward("minecraft:nothing", 1, 1, 100).give(p);
        new Config.Reward("Not An Id", 1, 1, 100).give(p);
        new Config.Effect("minecraft:nothing", 1).give(p);
        assertTrue(p.getInventory().getItems().isEmpty() && p.getActiveEffects().isEmpty());
    }
}
