package dev.zaldevex.mc.telos.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Draws the entity's fighting strength (its attack damage) two lines above its name tag; nothing for an entity without one.
 */
public class FightingStrengthRenderer {
    public static void render(LivingEntity entity, PoseStack poseStack, int packedLight) {
        if (entity.getAttribute(Attributes.ATTACK_DAMAGE) == null) return;
        Minecraft mc = Minecraft.getInstance();
        mc.font.drawInBatch("Fighting strength " + entity.getAttributeValue(Attributes.ATTACK_DAMAGE), 0, -20, 0xFFFF5555, false,
                poseStack.last().pose(), mc.renderBuffers().bufferSource(), Font.DisplayMode.NORMAL, 0, packedLight);
    }
}
