/*
 * Curse that may wear down the stack returned by m_21205_ when a server player attacks. The chance
 * grows with level times a configured probability. The m_41773_ value rises by half the gap left
 * to m_41776_, at least 1, and is capped at m_41776_.
 */
package dev.zaldevex.mc.srsl.enchantment.curse.corrode;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.curse.CurseEnchantmentCore;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class Corrode extends CurseEnchantmentCore {
	private final float probability;
	public Corrode() {
		probability = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.CORRODE, "probability");
	}
	public void m_7677_(@NotNull LivingEntity attacker, @NotNull Entity target, int level) {
		// The roll is compared with level * probability, so with a probability of 10 at level 3, a
		// roll below 30 triggers.
		if (attacker instanceof ServerPlayer && _Math.RD.getIntRandomNumber(1, 100) < level * probability) {
			ItemStack item = attacker.m_21205_();
			// With m_41776_ 100 and m_41773_ 40, the gap is 60 and the new value is 30 + 40 = 70.
			// A gap of 0 or 1 still adds 1, and the min below keeps the result at m_41776_.
			int damage = Math.max(1, (item.m_41776_() - item.m_41773_()) / 2);
			damage += item.m_41773_();
			item.m_41721_(Math.min(damage, item.m_41776_()));
		}
		super.m_7677_(attacker, target, level);
	}

	public int m_6586_() {
		return 5;
	}
}
