/*
 * Doubles the damage a living entity takes while it carries the break-defense effect. Forge
 * registers the nested class on its event bus for mod id srsl, and the outer class only holds it.
 */
package dev.zaldevex.mc.srsl.effect.breakdefense;

import dev.zaldevex.mc.srsl.effect.Effects;

import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class BreakDefenseEvent {

    @Mod.EventBusSubscriber(modid = "srsl")
    public static class BDE {

        @SubscribeEvent
        public static void onDamage(LivingDamageEvent event) {
            if (event.getEntity().m_9236_().f_46443_) return;
            if (event.getEntity().m_21023_(Effects.BREAK_DEFENSE.get())) {
                // Example: a 5-point hit becomes 10.
                event.setAmount(event.getAmount() * 2);
            }
        }
    }

}
