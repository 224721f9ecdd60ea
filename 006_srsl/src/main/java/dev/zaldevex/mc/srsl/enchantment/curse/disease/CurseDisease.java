/*
 * Curse that applies EffectHelper.getDeBuffInstance(100, 3) to the LivingEntity argument of each
 * hook before passing on to super. That argument is attacker in m_7677_ and target in m_7675_,
 * never the plain Entity.
 */
package dev.zaldevex.mc.srsl.enchantment.curse.disease;

import dev.zaldevex.mc.cores.effect.EffectHelper;
import dev.zaldevex.mc.srsl.enchantment.curse.CurseEnchantmentCore;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class CurseDisease extends CurseEnchantmentCore {

    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        // No level check is made, so every call applies the same effect at every level.
        attacker.m_7292_(EffectHelper.getDeBuffInstance(100,3));
        super.m_7677_(attacker, target, level);
    }

    @Override
    public void m_7675_(LivingEntity target, @NotNull Entity attacker, int level) {
        target.m_7292_(EffectHelper.getDeBuffInstance(100,3));
        super.m_7675_(target, attacker, level);
    }
}
