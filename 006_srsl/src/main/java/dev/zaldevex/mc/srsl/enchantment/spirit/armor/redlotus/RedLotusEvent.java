/*
 * Two Forge event handlers, registered on the srsl bus through the nested RLE class, act only for
 * a server player whose slot-102 stack carries oa_red_lotus, and only while RedLotus.ENABLE is on.
 * When such a player is hurt by a living source, onHurt strikes that source back and gives it a
 * copy of EVIL_CREATURE. onDamage then checks that source for the effect and, if it is present,
 * raises a value on the enchanted stack by one. Forge fires LivingHurtEvent before
 * LivingDamageEvent, so onDamage sees the mark that onHurt set for the same hit.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.armor.redlotus;

import dev.zaldevex.mc.srsl.effect.Effects;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RedLotusEvent {

    private static final MobEffectInstance EVIL_CREATURE;

    static {
        // The template, duration 1 tick, amplifier 20: every attacker gets a copy of it. Here it
        // marks the attacker so onDamage can react to it.
        EVIL_CREATURE = new MobEffectInstance(Effects.EVIL_CREATURE.get(), 1, 20);
    }

    @Mod.EventBusSubscriber(modid = "srsl")
    public static class RLE {

        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event) {
            if (RedLotus.ENABLE && event.getEntity() instanceof ServerPlayer serverPlayer) {
                // 102 = 胸甲槽位
                if (serverPlayer.m_141942_(102).m_142196_().getEnchantmentLevel(NekoEnchantments.oa_red_lotus) > 0) {
                    if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
                        // The return hit passes half the event's amount to m_6469_ with a source
                        // built from the player's m_269291_(), so an incoming 8 becomes 4.
                        livingEntity.m_6469_(serverPlayer.m_269291_().m_269341_(), event.getAmount() * 0.5f);
                        livingEntity.m_7292_(new MobEffectInstance(EVIL_CREATURE));
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onDamage(LivingDamageEvent event) {
            if (RedLotus.ENABLE && event.getEntity() instanceof ServerPlayer serverPlayer) {
                ItemStack item = serverPlayer.m_141942_(102).m_142196_();
                if (item.getEnchantmentLevel(NekoEnchantments.oa_red_lotus) > 0) {
                    if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
                        if (livingEntity.m_21023_(Effects.EVIL_CREATURE.get())) {
                            // m_41773_() + 1 is capped by m_41776_(): with 39 and a cap of 40 it
                            // becomes 40, and at 40 it stays 40.
                            item.m_41721_(Math.min(item.m_41773_() + 1, item.m_41776_()));
                        }
                    }
                }

            }
        }
    }
}
