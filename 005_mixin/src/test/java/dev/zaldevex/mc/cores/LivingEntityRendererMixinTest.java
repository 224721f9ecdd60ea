/*
 * Checks the mixin on LivingEntityRenderer: extractRenderState remembers the entity for a state,
 * and submit passes it, with the state, collector and pose, to every render in
 * CoresRegs.ENTITY_RENDER_REG. Each test has MixinHost run a static method by name with
 * cores.mixins.json. That method registers recording renders and asserts on the shared calls list.
 */
package dev.zaldevex.mc.cores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zaldevex.mc.cores.cr.AEntityRender;
import dev.zaldevex.mc.cores.cr.CoresRegs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import standin.MixinHost;

// The bodies run in the stand-in mixin host, where LivingEntityRenderer carries the mixin (a class of
// the mixin package itself could not be loaded there).
class LivingEntityRendererMixinTest {
    /**
     * One entry per render call: name, entity, state, collector and pose. register empties it
     * before each body.
     */
    private static final List<List<Object>> calls = new ArrayList<>();

    @Test
    void submitCallsEveryRegisteredRenderWithTheExtractedEntity() throws Throwable {
        // The method is passed by name, so renaming everyRender or latestEntity needs these
        // strings changed too.
        MixinHost.run(getClass(), "everyRender", "cores.mixins.json");
    }

    @Test
    void eachRendererHandsOnTheEntityItLastExtractedIntoTheState() throws Throwable {
        MixinHost.run(getClass(), "latestEntity", "cores.mixins.json");
    }

    static void everyRender() {
        register("a", "b");
        LivingEntity zombie = zombie();
        LivingEntityRenderState state = new LivingEntityRenderState();
        PoseStack pose = new PoseStack();
        SubmitNodeCollector collector = new SubmitNodeCollector() {
        };
        LivingEntityRenderer renderer = new LivingEntityRenderer();
        renderer.extractRenderState(zombie, state, 0.5F);
        renderer.submit(state, pose, collector, new CameraRenderState());
        // The expected order, a before b, follows the registration order in register.
        assertEquals(List.of(List.of("a", zombie, state, collector, pose), List.of("b", zombie, state, collector, pose)), calls);
    }

    static void latestEntity() {
        register("a");
        LivingEntity first = zombie(), second = zombie();
        LivingEntityRenderer renderer = new LivingEntityRenderer(), fresh = new LivingEntityRenderer();
        LivingEntityRenderState state = new LivingEntityRenderState();
        renderer.extractRenderState(first, state, 0F);
        // Two extractions into one state leave the later entity, second, for submit.
        renderer.extractRenderState(second, state, 0F);
        // Null collector and camera are fine here because the recording render only stores what it
        // is given.
        renderer.submit(state, new PoseStack(), null, null);
        // fresh never extracted into state, so its render receives a null entity.
        fresh.submit(state, new PoseStack(), null, null);
        assertEquals(second, calls.get(0).get(1));
        assertNull(calls.get(1).get(1));

        LivingEntityRenderState other = new LivingEntityRenderState();
        renderer.extractRenderState(first, other, 0F);
        renderer.submit(state, new PoseStack(), null, null);
        renderer.submit(other, new PoseStack(), null, null);
        // other holds first while state still holds second, so the entity is kept per state, not
        // just as the renderer's last extraction.
        assertEquals(List.of(second, first), List.of(calls.get(2).get(1), calls.get(3).get(1)));
    }

    private static void register(String... names) {
        calls.clear();
        // The registry is shared and static, so it is cleared too, or renders from an earlier body
        // would add calls.
        CoresRegs.ENTITY_RENDER_REG.clear();
        for (String name : names) {
            CoresRegs.ENTITY_RENDER_REG.put(name, new AEntityRender() {
                @Override
                public void render(LivingEntity entity, LivingEntityRenderState renderState, SubmitNodeCollector nodeCollector, PoseStack poseStack) {
                    // Arrays.asList is used instead of List.of because the entity and collector
                    // may be null, and List.of rejects nulls.
                    calls.add(Arrays.asList(name, entity, renderState, nodeCollector, poseStack));
                }
            });
        }
    }

    private static LivingEntity zombie() {
        return new Zombie(EntityType.ZOMBIE, new Level(Level.OVERWORLD, true));
    }
}
