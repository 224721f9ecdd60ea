/*
 * Grants the attacker a gain after it hits a living target. The size of the gain comes from a
 * logarithm of the main-hand attack modifier total, and the log base shrinks as the level rises.
 * The gain goes to m_5634_ when m_21223_ is below m_21233_. Otherwise, for a server player, it
 * goes to the food level while that is under 20, and else to m_7911_, capped at m_21233_.
 */
package dev.zaldevex.mc.srsl.enchantment.blood.vampirism;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.cores.attribute.AttributeHelper;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.blood.BloodEnchantment;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class Vampirism extends BloodEnchantment {

	private final int maxLevel;
    public Vampirism() {
		super(Rarity.VERY_RARE);
		// The limit is copied into a final field once, when the instance is built, so m_6586_ does
		// not follow later config changes.
		maxLevel = EnchantmentsConfig.INSTANCE.getMaxLevel(EnchantmentRegister.B_DRINK_BLOOD);
	}

	public int m_6586_() {
		return maxLevel;
	}

	public void m_7677_(@NotNull LivingEntity attacker, @NotNull Entity target, int level) {
		if (target instanceof LivingEntity) {
			// Level 1 gives base 6, and level 5 or higher gives the floor of 2. A smaller base
			// yields a larger log for the same attack total.
			int base = Math.max(2, 7 - level);
			Collection<AttributeModifier> atk = attacker.m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);
			// With base 2 and a main-hand modifier total of 8, heal is 3. A total below 1 (an empty
			// or weak main hand) counts as 1, so heal is 0 and never takes health or food.
			float heal = _Math.log(Math.max(1, AttributeHelper.getAttributeModifierValue(atk)), base);
			if (attacker.m_21223_() <  attacker.m_21233_()) {
				attacker.m_5634_(heal);
			} else {
				// An attacker that is not a server player and is already at m_21233_ gets nothing.
				if (attacker instanceof ServerPlayer player) {
					int food = player.m_36324_().m_38702_();
					if (food < 20) {
						// The sum is a float truncated by the int cast and capped at 20, so a heal
						// of 2.9 on food 15 gives 17.
						player.m_36324_().m_38705_((int)Math.min(20.0F, food + heal));
					} else {
						// This branch is reached only when food is already 20. The gain becomes
						// m_6103_ plus heal, never above m_21233_.
						attacker.m_7911_(Math.min(attacker.m_21233_(), attacker.m_6103_() + heal));
					}
				}
			}
		}
		super.m_7677_(attacker, target, level);
	}
}
