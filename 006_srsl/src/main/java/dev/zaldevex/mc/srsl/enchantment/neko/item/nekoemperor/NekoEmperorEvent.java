/*
 * Counts kills for NekoEmperor: when a ServerPlayer is the source entity of a death, each stack in
 * the player's m_6167_ that has ni_emperor and an existing m_41783_ compound gets its kill count
 * raised by one.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.item.nekoemperor;

import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoEmperorEvent {
    @Mod.EventBusSubscriber(modid = "srsl")
    public static class NEE{
        @SubscribeEvent
        public static void onDeath(LivingDeathEvent livingDeathEvent){
            if(NekoEmperor.ENABLE && livingDeathEvent.getSource().m_7639_() instanceof ServerPlayer serverPlayer){
                for(ItemStack itemStack : serverPlayer.m_6167_()){
                    if(itemStack.getEnchantmentLevel(NekoEnchantments.ni_emperor) > 0 && itemStack.m_41783_() != null){
                        // Written as an int, which NekoEmperor reads back through m_128457_ and
                        // divides by quota.
                        itemStack.m_41783_().m_128405_(NekoEmperor.ENCHANTMENT_KEY_KILL,itemStack.m_41783_().m_128451_(NekoEmperor.ENCHANTMENT_KEY_KILL) + 1);
                    }
                }
            }
        }
    }
}
