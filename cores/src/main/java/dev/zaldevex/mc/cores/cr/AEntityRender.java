package dev.zaldevex.mc.cores.cr;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

/**
 * A render drawn with every living entity; mods put theirs into {@link CoresRegs#ENTITY_RENDER_REG}.
 */
public abstract class AEntityRender {
    public abstract void render(LivingEntity entity, LivingEntityRenderState renderState, SubmitNodeCollector nodeCollector, PoseStack poseStack);
}
