/*
 * Adds bonus damage against bats. On the server, when a player hits a Bat, AttributeHelper reduces
 * the f_22281_ modifiers of the player's main-hand item to one value, which is scaled by
 * multiplier and dealt as a separate hit.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.sword.cross;

import dev.zaldevex.mc.cores.attribute.AttributeHelper;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.SSE;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class Cross extends SSE {
    /**
     * Read once when each instance is built, so a later change to the "multiplier" value under
     * E_CROSS does not reach a Cross that already exists.
     */
    private final float multiplier = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.E_CROSS, "multiplier");

    public Cross() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        if (!attacker.m_9236_().f_46443_ && attacker instanceof ServerPlayer serverPlayer) {
            if (target instanceof Bat) {
                Collection<AttributeModifier> attackModifiers = serverPlayer.m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);

                // An item with no modifiers for that attribute gets no bonus hit; otherwise a
                // value of 6 with a multiplier of 2.5 deals 15.
                if (!attackModifiers.isEmpty()) {
                    double attackValue = AttributeHelper.getAttributeModifierValue(attackModifiers);
                    double damage = attackValue * multiplier;
                    target.m_6469_(attacker.m_269291_().m_269341_(), (float) damage);
                }
            }
        }
        // super runs on every call, whether or not the bonus applied, so the inherited behaviour
        // is kept.
        super.m_7677_(attacker, target, level);
    }
}
