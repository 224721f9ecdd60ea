/*
 * Fixes EnchantmentCore's colour argument to GOLD and forwards rarity, category and slots
 * unchanged. So the name colour is the one setting every spirit enchantment shares here.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit;

import dev.zaldevex.mc.srsl.enchantment.EnchantmentCore;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Spirit base class: gold text. Subclasses pick rarity, category and slots.
 */
public class SpiritE extends EnchantmentCore {
    protected SpiritE(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot... applicableSlots) {
        super(ChatFormatting.GOLD, rarity, category, applicableSlots);
    }
}
