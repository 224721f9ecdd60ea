package dev.zaldevex.mc.telos.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the entity's skills (the effects active on it) one line above its name tag; nothing when it has none.
 */
public class MobSkillRenderer {
    public static void render(LivingEntity entity, PoseStack poseStack, int packedLight) {
        if (entity.getActiveEffects().isEmpty()) return;
        String skills = entity.getActiveEffects().stream().map(e -> e.getEffect().getRegisteredName()).collect(Collectors.joining(", "));
        Minecraft mc = Minecraft.getInstance();
        mc.font.drawInBatch(skills, 0, -10, 0xFFFFFFFF, false, poseStack.last().pose(), mc.renderBuffers().bufferSource(), Font.DisplayMode.NORMAL, 0, packedLight);
    }
}
