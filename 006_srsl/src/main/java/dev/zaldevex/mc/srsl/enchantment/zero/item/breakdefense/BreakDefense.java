/*
 * Defines a very rare weapon enchantment that may put the break-defense effect on a living target
 * when a server player hits it. The chance is the enchantment level times a config probability,
 * rolled per hit, and m_6586_ reports 5 as its top value.
 */
package dev.zaldevex.mc.srsl.enchantment.zero.item.breakdefense;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.effect.Effects;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.zero.item.ZeroItemE;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class BreakDefense extends ZeroItemE{
    /**
     * Per instance, read from the "probability" key of this enchantment's config entry; it scales
     * the roll threshold per level.
     */
    private final float probability = EnchantmentsConfig.INSTANCE
            .getValue(EnchantmentRegister.Z_BREAK_DEFENSE, "probability");
    /**
     * The effect built when the class loads, 200 ticks at amplifier 1; each hit gives a copy.
     */
    private static final MobEffectInstance BREAK_DEFENSE = new MobEffectInstance(Effects.BREAK_DEFENSE.get(),200,1);

    public BreakDefense() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public void m_7677_(@NotNull LivingEntity pAttacker, @NotNull Entity pTarget, int pLevel) {
        // Non-player attackers and non-living targets skip the roll but still reach the super
        // call.
        if (pAttacker instanceof ServerPlayer&& pTarget instanceof LivingEntity livingEntity){
            // Chance in percent grows with the enchantment level
            if (_Math.RD.getIntRandomNumber(1,100)<pLevel*probability){
                livingEntity.m_7292_(new MobEffectInstance(BREAK_DEFENSE));
            }
        }
        // Called whether or not the roll succeeded, so base behaviour runs on every hit.
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    @Override
    public int m_6586_() {
        return 5;
    }
}
