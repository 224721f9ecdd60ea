package dev.zaldevex.mc.telos.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the entity's shield (its absorption) three lines above its name tag; nothing when it has none.
 */
public class ShieldRenderer {
    public static void render(LivingEntity entity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.getAbsorptionAmount() <= 0) return;
        Minecraft.getInstance().font.drawInBatch("Shield " + entity.getAbsorptionAmount(), 0, -30, 0xFFFFAA00, false,
                poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, packedLight);
    }
}
