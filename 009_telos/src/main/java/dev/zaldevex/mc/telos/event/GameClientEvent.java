/*
 * Client-only listener on the game event bus. Whenever a name tag is about to render, it draws
 * three overlays above living entities. All three use the event's pose stack and packed light.
 */
package dev.zaldevex.mc.telos.event;

import dev.zaldevex.mc.telos.render.FightingStrengthRenderer;
import dev.zaldevex.mc.telos.render.MobSkillRenderer;
import dev.zaldevex.mc.telos.render.ShieldRenderer;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@EventBusSubscriber(value = {Dist.CLIENT}, bus = EventBusSubscriber.Bus.GAME, modid = "telos")
public class GameClientEvent {
    @SubscribeEvent
    public static void onNameTagRender(RenderNameTagEvent event) {
        // Other entities, such as item frames or dropped items, fire the same event and are
        // skipped.
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            // The overlays draw in this order on the shared pose stack. Only ShieldRenderer is
            // also given the buffer source.
            MobSkillRenderer.render(livingEntity, event.getPoseStack(), event.getPackedLight());
            FightingStrengthRenderer.render(livingEntity, event.getPoseStack(), event.getPackedLight());
            ShieldRenderer.render(livingEntity, event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight());
        }
    }
}
