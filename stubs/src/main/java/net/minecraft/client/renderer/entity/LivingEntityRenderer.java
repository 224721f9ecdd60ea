// Stand-in for the host (Minecraft client): a living entity's renderer; the client extracts an entity's state, then submits that state.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer {
    public void extractRenderState(LivingEntity entity, LivingEntityRenderState state, float partialTick) {
    }

    public void submit(LivingEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }
}
