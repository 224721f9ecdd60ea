/*
 * Dark-red enchantment for weapons in the main hand that reuses the base class's colored name
 * rendering. It states m_6591_ as true again, which matches the base.
 */
package dev.zaldevex.mc.srsl.enchantment.blood;

import dev.zaldevex.mc.srsl.enchantment.EnchantmentCore;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BloodEnchantment extends EnchantmentCore {

    protected BloodEnchantment(Rarity pRarity) {
        super(ChatFormatting.DARK_RED, pRarity, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    @Override
    public boolean m_6591_() {
        return true;
    }
}
