/*
 * Base for weapon enchantments: fixes the category to WEAPON and the slot to MAINHAND, so
 * subclasses choose only the rarity.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.item;

import dev.zaldevex.mc.srsl.enchantment.neko.NekoEC;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class NekoEI extends NekoEC {
    protected NekoEI(Enchantment.Rarity pRarity) {
        super(pRarity, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }
}
