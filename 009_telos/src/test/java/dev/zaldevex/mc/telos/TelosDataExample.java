/*
 * Runs telos data generation into a folder and lists each written file in sorted order. Then it
 * posts one name-tag render event for a zombie carrying the luck effect and 4 absorption. Finally
 * it prints every text drawn, with its y offset and packed light.
 */
package dev.zaldevex.mc.telos;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.DataRun;
import standin.ModLoader;

/** The data run: Telos's providers write into the folder given (default "generated"); then one zombie's name-tag overlays. */
public class TelosDataExample {
    public static void main(String[] args) throws Exception {
        // The first argument, if given, names the output folder; otherwise "generated" under the
        // working directory.
        Path out = Path.of(args.length > 0 ? args[0] : "generated");
        DataRun.run(ModLoader.load("telos", Dist.CLIENT), out);
        try (Stream<Path> files = Files.walk(out)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println("wrote " + f));
        }
        Zombie zombie = new Zombie(EntityType.ZOMBIE, new Level(Level.OVERWORLD, true));
        // The effect and absorption make the skill and shield overlays draw; the zombie's attack
        // damage gives the fighting-strength one.
        zombie.addEffect(new MobEffectInstance(MobEffects.LUCK, 200, 0));
        zombie.setAbsorptionAmount(4);
        MultiBufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        // The client buffer source is also passed as the tag buffer, so the shield text lands in
        // the same list and all three overlays print: skills at y -10, fighting strength at -20,
        // shield at -30.
        NeoForge.EVENT_BUS.post(new RenderNameTagEvent(zombie, new PoseStack(), buffers, 0xF000F0));
        buffers.drawn().forEach(t -> System.out.println("drawn " + t.text() + " at y " + t.y() + ", light " + Integer.toHexString(t.packedLight())));
    }
}
