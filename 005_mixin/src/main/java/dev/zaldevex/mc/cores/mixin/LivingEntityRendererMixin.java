package dev.zaldevex.mc.cores.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zaldevex.mc.cores.cr.CoresRegs;

import java.util.Map;
import java.util.WeakHashMap;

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

    // Entities captured during render-state extraction, by the state they filled, used later when submitting
    @Unique
    private final Map<LivingEntityRenderState, LivingEntity> cores$renderingEntities = new WeakHashMap<>();

    @Inject(method = "extractRenderState*", at = @At("HEAD"))
    public void cores$extractRenderState$read(LivingEntity p_entity, LivingEntityRenderState reusedState, float partialTick, CallbackInfo ci) {
        // Submit reads this later for the same state. A state this renderer instance has not
        // filled gives null, and each extraction into a state overwrites its entity.
        this.cores$renderingEntities.put(reusedState, p_entity);
    }

    @Inject(method = "submit*", at = @At("HEAD"))
    public void cores$render$health(LivingEntityRenderState pRenderState, PoseStack pPoseStack, SubmitNodeCollector pNodeCollector, CameraRenderState pCameraRenderState, CallbackInfo ci) {
        // Every registered renderer runs at HEAD, before the vanilla body of submit, and receives
        // the entity this instance last extracted into this render state.
        CoresRegs.ENTITY_RENDER_REG.forEach((s, aEntityRender) -> {
            aEntityRender.render(cores$renderingEntities.get(pRenderState), pRenderState, pNodeCollector, pPoseStack);
        });
    }
}
