/*
 * Fixes the zero core to VERY_RARE, BOW and MAINHAND behind a no-argument constructor, and
 * overrides m_6591_ so it returns true instead of the inherited result.
 */
package dev.zaldevex.mc.srsl.enchantment.zero.bow;

import dev.zaldevex.mc.srsl.enchantment.zero.ZeroEnchantmentCore;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ZeroBowEnchantmentCore extends ZeroEnchantmentCore {
    public ZeroBowEnchantmentCore() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, EquipmentSlot.MAINHAND);
    }

    @Override
    public boolean m_6591_() {
        return true;
    }
}
