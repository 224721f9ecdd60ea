/*
 * Cancels each attack event on a living entity that carries the yan-ling effect, so the hit is
 * stopped before damage is worked out. Forge registers the nested class on its event bus for mod
 * id srsl.
 */
package dev.zaldevex.mc.srsl.effect.yanling;

import dev.zaldevex.mc.srsl.effect.Effects;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class YanLingEvent {

    @Mod.EventBusSubscriber(modid = "srsl")
    public static class YLE {


        @SubscribeEvent
        public static void onAttack(LivingAttackEvent event) {
            if (event.getEntity().m_9236_().f_46443_) return;
            if (event.getEntity().m_21023_(Effects.YAN_LING.get())) {
                event.setCanceled(true);
            }
        }
    }

}
