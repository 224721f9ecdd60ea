/*
 * Armor enchantment whose m_7675_ override gives the target two mob effects scaled by level when
 * target.m_9236_().f_46443_ is false, with its maximum level taken from the config.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekoninja;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.NekoEA;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class NekoNinja extends NekoEA {

    /**
     * Read once when the instance is built, so later config changes do not reach m_6586_.
     */
    private final int maxLevel = EnchantmentsConfig.INSTANCE.getMaxLevel(EnchantmentRegister.NEKO_NINJA);



    public NekoNinja() {
        super(Enchantment.Rarity.RARE);
    }

    @Override
    public void m_7675_(LivingEntity target, @NotNull Entity attacker, int level) {
        if(!target.m_9236_().f_46443_){
            // Duration is level * 20 ticks and the amplifier equals level, e.g. level 2 gives 40
            // ticks at amplifier 2.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19600_,level * 20,level));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19609_,level * 20,level));
        }
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
