/*
 * Kills a Mob outright on the server when its m_21223_() is at or below the attacker's main-hand
 * f_22281_ modifier value times quota. Unlike Cross, any LivingEntity attacker counts, not only a
 * player.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.sword.judgment;

import dev.zaldevex.mc.cores.attribute.AttributeHelper;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.SSE;

import java.util.Collection;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class Judgment extends SSE {
    /**
     * Read once per instance from the "quota" value under E_JUDGMENT, so later config changes do
     * not reach an existing Judgment.
     */
    private final float quota = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.E_JUDGMENT, "quota");

    public Judgment() {
        super(Enchantment.Rarity.VERY_RARE);
    }


    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        if (!attacker.m_9236_().f_46443_ && target instanceof Mob mob) {
            Collection<AttributeModifier> attackModifiers = attacker.m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);

            if (!attackModifiers.isEmpty()) {
                double attackValue = AttributeHelper.getAttributeModifierValue(attackModifiers);
                // With a value of 8 and a quota of 0.5 the threshold is 4: a mob at 4 is killed
                // through m_6074_, and one at 4.5 is not.
                if (mob.m_21223_() <= attackValue * quota)
                    mob.m_6074_();

            }
        }
        super.m_7677_(attacker, target, level);
    }
}
