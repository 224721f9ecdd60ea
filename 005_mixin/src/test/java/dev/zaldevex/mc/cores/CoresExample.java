package dev.zaldevex.mc.cores;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zaldevex.mc.cores.cr.AEntityRender;
import dev.zaldevex.mc.cores.cr.CoresRegs;
import dev.zaldevex.mc.cores.js.IJs;
import dev.zaldevex.mc.cores.js.Js;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import standin.MixinHost;
import standin.ModLoader;

/**
 * The Cores start: loads the mod on the client (its config files appear under ./config/Cores), runs a
 * line of JavaScript (the arguments, or a default line) and drives the renderer mixin.
 */
public class CoresExample {
    public static void main(String[] args) throws Throwable {
        ModLoader.load(Cores.MOD_ID, Dist.CLIENT);
        for (String name : new String[]{"color.json", "general.json", "attribute-config.json"}) {
            System.out.println(name + ": " + Files.readString(Path.of(Cores.CONFIG_DIR, name)).replaceAll("\\s+", " "));
        }

        IJs js = new Js();
        String line = args.length > 0 ? String.join(" ", args) : "[1, 2, 3].map(x => x * x).join(', ')";
        System.out.println(line + " => " + js.code(line));

        // The renderer mixin: one registered entity render, the extract and submit hooks for one entity.
        MixinHost.run(CoresExample.class, "render", "cores.mixins.json");
    }

    /** Runs in the stand-in mixin host, where LivingEntityRenderer carries the mixin. */
    static void render() {
        CoresRegs.ENTITY_RENDER_REG.put("example", new AEntityRender() {
            @Override
            public void render(LivingEntity entity, LivingEntityRenderState renderState, SubmitNodeCollector nodeCollector, PoseStack poseStack) {
                System.out.println("entity render 'example': " + entity.getType().getDescriptionId() + " with " + entity.getHealth() + " health");
            }
        });
        LivingEntityRenderer renderer = new LivingEntityRenderer();
        LivingEntityRenderState state = new LivingEntityRenderState();
        renderer.extractRenderState(new Zombie(EntityType.ZOMBIE, new Level(Level.OVERWORLD, true)), state, 0F);
        renderer.submit(state, new PoseStack(), new SubmitNodeCollector() {
        }, new CameraRenderState());
    }
}
