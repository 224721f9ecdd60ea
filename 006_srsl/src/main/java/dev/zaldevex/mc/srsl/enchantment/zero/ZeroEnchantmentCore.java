/*
 * Base for the zero enchantments. It passes ChatFormatting.DARK_PURPLE to EnchantmentCore ahead of
 * the rarity, category and slots a subclass picks, and as the only constructor it gives every
 * subclass that formatting.
 */
package dev.zaldevex.mc.srsl.enchantment.zero;

import dev.zaldevex.mc.srsl.enchantment.EnchantmentCore;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ZeroEnchantmentCore extends EnchantmentCore {
    protected ZeroEnchantmentCore(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot... applicableSlots) {
        super(ChatFormatting.DARK_PURPLE ,rarity, category, applicableSlots);
    }

}
