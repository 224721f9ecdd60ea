/*
 * Keeps a per-item hit counter under the "alone" tag key, raised each time a server player hurts
 * something while their item carries zi_alone as its single enchantment.
 */
package dev.zaldevex.mc.srsl.enchantment.zero.item.alone;

import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "srsl")
public class AloneEvent {

    @SubscribeEvent
    public static void onAttack(LivingHurtEvent event){
        // The enable flag is checked first, so nothing touches item tags when the enchantment is
        // off.
        if (Alone.ENABLE && event.getSource().m_7639_() instanceof ServerPlayer serverPlayer){
            ItemStack item = serverPlayer.m_21205_();
            // Counts hits made with a weapon whose only enchantment is this one
            if (item.getEnchantmentLevel(NekoEnchantments.zi_alone)>0&&item.getAllEnchantments().size()==1){
                // Starts at zero so a tag without a counter counts as no earlier hits; a stored 4
                // is written back as 5.
                int amount = 0;
                if (item.m_41783_()!=null){
                    amount = item.m_41783_().m_128451_("alone");
                }
                item.m_41783_().m_128405_("alone",amount+1);
            }
        }
    }
}
