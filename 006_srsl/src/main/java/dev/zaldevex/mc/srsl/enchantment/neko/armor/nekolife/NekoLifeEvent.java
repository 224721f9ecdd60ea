/*
 * On hurt to a server player, each stack with na_life may cut the damage to a fifth of m_21233_.
 * The cut applies only when the amount lies between that fifth and 1.5 times m_21233_. The handler
 * does nothing unless NekoLife.ENABLE is set.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekolife;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoLifeEvent {
	@Mod.EventBusSubscriber(modid = "srsl")
	public static class NLE {
		@SubscribeEvent
		public static void onHurt(LivingHurtEvent event) {
			if (!NekoLife.ENABLE) {
				return;
			}
			if (event.getEntity() instanceof ServerPlayer player) {
				if (!player.m_9236_().f_46443_) {
					for (ItemStack slot : player.m_6168_()) {
						int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_life);
						if (lvl > 0) {
							// Each stack rolls separately at 15 per level, so level 2 triggers on
							// a roll below 30. Once one stack has cut the amount, it is no longer
							// above the minimum.
							if (lvl * 15 > _Math.RD.getIntRandomNumber(1, 100)) {
								// With m_21233_ 20 the minimum is 4, so a hit of 12 becomes 4,
								// while a hit of 30 or more stays.
								double min_damage = player.m_21233_() * 0.2;
								if (event.getAmount() > min_damage && event.getAmount() < player.m_21233_() * 1.5) {
									event.setAmount((float) min_damage);
								}
							}
						}
					}
				}

			}
		}
	}
}
