/*
 * Supplies a shared base for weapon enchantments, fixing category and slot so subclasses choose
 * only their rarity.
 */
package dev.zaldevex.mc.srsl.enchantment.zero.item;

import dev.zaldevex.mc.srsl.enchantment.zero.ZeroEnchantmentCore;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ZeroItemE extends ZeroEnchantmentCore  {
    /**
     * Every subclass gets WEAPON and MAINHAND; only the rarity passed in varies.
     */
    protected ZeroItemE(Enchantment.Rarity pRarity) {
        super(pRarity, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    /**
     * Answers true for every subclass that does not override it again.
     */
    @Override
    public boolean m_6591_() {
        return true;
    }
}
