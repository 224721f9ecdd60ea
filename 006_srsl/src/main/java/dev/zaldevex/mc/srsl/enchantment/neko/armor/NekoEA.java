/*
 * Base for armour enchantments. It passes the ARMOR category and all four armour slots to NekoEC,
 * so subclasses such as NekoLife and NekoMirror supply only a rarity.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor;

import dev.zaldevex.mc.srsl.enchantment.neko.NekoEC;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Base for armour enchantments, usable in the four armour slots.
 */
public class NekoEA extends NekoEC {
    protected NekoEA(Enchantment.Rarity pRarity) {
        super(pRarity, EnchantmentCategory.ARMOR, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    }
}
