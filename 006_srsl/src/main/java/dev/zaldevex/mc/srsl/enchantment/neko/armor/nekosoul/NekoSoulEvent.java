/*
 * Collects souls for NekoSoul: whenever a ServerPlayer is the source entity of an attack and the
 * attacked entity's m_9236_().f_46443_ is false, each m_6168_ stack that carries na_soul and
 * already has an m_41783_ compound gets its soul count raised by one.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekosoul;

import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoSoulEvent {
    @Mod.EventBusSubscriber(modid = "srsl")
    public static class NSE{
        @SubscribeEvent
        public static void onAttack(LivingAttackEvent event){
            if(NekoSoul.ENABLE && (!event.getEntity().m_9236_().f_46443_) && event.getSource().m_7639_() instanceof ServerPlayer serverPlayer){
                for(ItemStack slot:serverPlayer.m_6168_()){
                    int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_soul);
                    // Stacks without a compound are skipped rather than given one, so they never
                    // gain souls.
                    if(lvl > 0 && (slot.m_41783_() != null)){
                        int soul = slot.m_41783_().m_128451_(NekoSoul.ENCHANTMENT_KEY_SOUL);
                        slot.m_41783_().m_128405_(NekoSoul.ENCHANTMENT_KEY_SOUL,soul + 1);
                    }
                }
            }
        }
    }
}
