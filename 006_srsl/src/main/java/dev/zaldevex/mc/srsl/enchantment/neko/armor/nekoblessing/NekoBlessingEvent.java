/*
 * Forge handlers that keep an int counter under NekoBlessing.ENCHANTMENT_KEY_BLESSING in the
 * m_41783_ tag of each stack that has na_blessing. A Cat child whose causing player is a server
 * player raises the counter by add. A Cat death whose source's m_7639_ is a server player lowers
 * it by dec. A hurt server player spends one point from each charged stack and scales the damage
 * down. Each handler acts only when f_46443_ is false.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekoblessing;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoBlessingEvent {
	@Mod.EventBusSubscriber(modid = "srsl")
	public static class NBE {
		/**
		 * Config floats read once at class load. Each is applied to the int counter and then
		 * truncated, so add 2.7 on a count of 5 gives 7.
		 */
		private static final float add = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.NEKO_BLESSING, "add");
		private static final float dec = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.NEKO_BLESSING, "dec");
		@SubscribeEvent
		public static void onBaby(BabyEntitySpawnEvent event) {
			if (!NekoBlessing.ENABLE) {
				return;
			}
			if (event.getChild() != null && !event.getChild().m_9236_().f_46443_ && event.getChild() instanceof Cat && event.getCausedByPlayer() instanceof ServerPlayer player) {
				for (ItemStack slot : player.m_6168_()) {
					int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_blessing);
					// Stacks whose m_41783_ is null are skipped, so only stacks that already carry
					// that tag change.
					if (lvl > 0 && slot.m_41783_() != null) {
						int blessing = slot.m_41783_().m_128451_(NekoBlessing.ENCHANTMENT_KEY_BLESSING);
						slot.m_41783_().m_128405_(NekoBlessing.ENCHANTMENT_KEY_BLESSING, (int) (blessing + add));
					}
				}
			}
		}
		@SubscribeEvent
		public static void onDeath(LivingDeathEvent event) {
			if (!NekoBlessing.ENABLE) {
				return;
			}
			if (!event.getEntity().m_9236_().f_46443_ && event.getEntity() instanceof Cat && event.getSource().m_7639_() instanceof ServerPlayer player) {
				for (ItemStack slot : player.m_6168_()) {
					int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_blessing);
					if (lvl > 0 && slot.m_41783_() != null) {
						int blessing = slot.m_41783_().m_128451_(NekoBlessing.ENCHANTMENT_KEY_BLESSING);
						// The counter has no lower bound and can go negative; onHurt then skips
						// the stack until the counter climbs back to 1.
						slot.m_41783_().m_128405_(NekoBlessing.ENCHANTMENT_KEY_BLESSING, (int) (blessing - dec));
					}
				}
			}
		}
		@SubscribeEvent
		public static void onHurt(LivingHurtEvent event) {
			if (!NekoBlessing.ENABLE) {
				return;
			}
			if (!event.getEntity().m_9236_().f_46443_ && event.getEntity() instanceof ServerPlayer serverPlayer) {
				float amount = event.getAmount();
				for (ItemStack slot : serverPlayer.m_6168_()) {
					int lvl = slot.getEnchantmentLevel(NekoEnchantments.na_blessing);
					if (lvl > 0 && slot.m_41783_() != null) {
						int blessing = slot.m_41783_().m_128451_(NekoBlessing.ENCHANTMENT_KEY_BLESSING);
						// Each charged stack loses one point per hit and multiplies the running
						// amount, so several pieces compound.
						if (blessing >= 1) {
							slot.m_41783_().m_128405_(NekoBlessing.ENCHANTMENT_KEY_BLESSING, blessing - 1);
							// The factor uses the count before the decrement. With blessing 8,
							// log2Floor gives 3 and the factor is 0.87, so two such pieces turn 10
							// damage into about 7.57.
							amount = amount * (0.9f - _Math.log2Floor(blessing) / 100f);
						}
					}
				}
				// Written once after the loop, so the reductions from all stacks apply together.
				event.setAmount(amount);
			}
		}
	}
}
