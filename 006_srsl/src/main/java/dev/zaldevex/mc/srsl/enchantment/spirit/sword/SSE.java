/*
 * Base for the sword enchantments, fixing the category to WEAPON and the slot to MAINHAND so
 * subclasses pass SpiritE only a rarity.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.sword;

import dev.zaldevex.mc.srsl.enchantment.spirit.SpiritE;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SSE extends SpiritE {

    protected SSE(Enchantment.Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }
}
