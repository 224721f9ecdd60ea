/*
 * Loads the telos mod once on the client side and runs two checks. A data run must write the
 * expected asset JSON for both blocks and the three items. Posting a name-tag render event for a
 * living entity must draw the skill, fighting-strength and shield texts using the tag's pose and
 * light. The same event for a plain entity must draw nothing.
 */
package dev.zaldevex.mc.telos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.DataRun;
import standin.ModLoader;

class TelosClientTest {
    /**
     * Loaded once in BeforeAll and reused by the data-run test.
     */
    static ModContainer mod;

    @BeforeAll
    static void load() {
        mod = ModLoader.load("telos", Dist.CLIENT);
    }

    @Test
    void dataRunWritesBlockAndItemModels(@TempDir Path out) throws Exception {
        DataRun.run(mod, out);
        for (String id : new String[]{"infected_stone", "plague_source"}) {
            // Each block needs three files: a cube_all block model with its own texture, a
            // single-variant blockstate pointing at that model, and an item model parented to the
            // block model.
            check(out, "models/block/" + id, "{parent:'minecraft:block/cube_all',textures:{all:'telos:block/" + id + "'}}");
            check(out, "blockstates/" + id, "{variants:{'':{model:'telos:block/" + id + "'}}}");
            check(out, "models/item/" + id, "{parent:'telos:block/" + id + "'}");
        }
        for (String id : new String[]{"sword_of_sound", "end_pass", "shield"}) {
            // Plain items get a flat generated model whose layer0 texture is named after the item
            // id.
            check(out, "models/item/" + id, "{parent:'minecraft:item/generated',textures:{layer0:'telos:item/" + id + "'}}");
        }
    }

    @Test
    void nameTagOverlaysUseTheTagsPoseAndLightForLivingEntitiesOnly() {
        Level level = new Level(Level.OVERWORLD, true);
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        // The luck effect and 4 absorption give the skill and shield overlays something to draw; a
        // zombie already carries an attack damage attribute.
        zombie.addEffect(new MobEffectInstance(MobEffects.LUCK, 200, 0));
        zombie.setAbsorptionAmount(4);
        PoseStack pose = new PoseStack();
        // Translating and scaling makes the pose differ from identity, so the later pose equality
        // really shows each text used the tag's pose.
        pose.translate(0, 2.5, 0);
        pose.scale(-0.025f, -0.025f, 0.025f);
        // Two buffers are kept apart: the client's own buffer source and the tag buffer the event
        // carries, so each overlay's target can be checked.
        MultiBufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource(), tagBuffers = new MultiBufferSource.BufferSource();
        // Cleared first so texts drawn before this test can't leak into the lists compared below.
        buffers.drawn().clear();

        NeoForge.EVENT_BUS.post(new RenderNameTagEvent(zombie, pose, tagBuffers, 0xF000F0));
        // The skill and fighting-strength renderers draw into the client buffer source. The list
        // comparison is order-sensitive, and attack damage is a double, so it prints as 2.0.
        assertEquals(List.of("minecraft:luck", "Fighting strength 2.0"), buffers.drawn().stream().map(Font.Text::text).toList());
        // ShieldRenderer draws into the buffer source it is given, so only the shield text lands
        // in the tag's buffer.
        assertEquals(List.of("Shield 4.0"), tagBuffers.drawn().stream().map(Font.Text::text).toList());
        // Merging both lists lets one loop check the pose and light of all three texts.
        buffers.drawn().addAll(tagBuffers.drawn());
        for (Font.Text text : buffers.drawn()) {
            assertEquals(pose.last().pose(), text.pose());
            assertEquals(0xF000F0, text.packedLight());
        }

        buffers.drawn().clear();
        // A plain Entity is not a LivingEntity. The client buffer source doubles as the tag buffer
        // here, so any overlay drawn would show up in this one list.
        NeoForge.EVENT_BUS.post(new RenderNameTagEvent(new Entity(new EntityType<>(null, MobCategory.MISC), level), pose, buffers, 0xF000F0));
        assertTrue(buffers.drawn().isEmpty());
    }

    private static void check(Path out, String file, String expected) throws Exception {
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(out.resolve("assets/telos/" + file + ".json"))), file);
    }
}
