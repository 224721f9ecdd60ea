package dev.zaldevex.mc.cores.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zaldevex.mc.cores.cr.CoresRegs;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {

    // Entity captured during render-state extraction, used later when submitting
    @Unique
    private LivingEntity cores$renderingEntity;

    @Inject(method = "extractRenderState*", at = @At("HEAD"))
    public void cores$extractRenderState$read(LivingEntity p_entity, LivingEntityRenderState reusedState, float partialTick, CallbackInfo ci) {
        // Submit reads this later. It stays null until this renderer instance has extracted an
        // entity, and each extraction overwrites it.
        this.cores$renderingEntity = p_entity;
    }

    @Inject(method = "submit*", at = @At("HEAD"))
    public void cores$render$health(LivingEntityRenderState pRenderState, PoseStack pPoseStack, SubmitNodeCollector pNodeCollector, CameraRenderState pCameraRenderState, CallbackInfo ci) {
        // Every registered renderer runs at HEAD, before the vanilla body of submit, and receives
        // whichever entity this instance extracted most recently.
        CoresRegs.ENTITY_RENDER_REG.forEach((s, aEntityRender) -> {
            aEntityRender.render(cores$renderingEntity, pRenderState, pNodeCollector, pPoseStack);
        });
    }
}
