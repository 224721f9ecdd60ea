/*
 * Reflects damage for server players wearing na_mirror: on each hurt event it walks the player's
 * m_6168_ stacks, and the first enchanted stack that wins its roll sends the same source and
 * amount to the living attacker and cancels the player's damage.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekomirror;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoMirrorEvent {
    @Mod.EventBusSubscriber(modid = "srsl")
    public static class NME{
        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event){
            if(NekoMirror.ENABLE && (!event.getEntity().m_9236_().f_46443_) && event.getEntity() instanceof ServerPlayer serverPlayer){
                // Each enchanted stack rolls separately, so several pieces give several chances
                // per hit; e.g. level 3 needs a roll below 6.
                for(ItemStack slot:serverPlayer.m_6168_()){
                    int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_mirror);
                    // Chance of lvl * 2 percent to reflect the damage back to the attacker
                    if(lvl > 0 && lvl * 2 > _Math.RD.getIntRandomNumber(1,100) &&  event.getSource().m_7639_() instanceof LivingEntity livingEntity){
                        livingEntity.m_6469_(event.getSource(),event.getAmount());
                        event.setCanceled(true);
                        return;
                    }

                }
            }
        }
    }
}
