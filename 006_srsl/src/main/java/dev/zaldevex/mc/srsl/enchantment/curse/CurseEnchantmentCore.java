/*
 * Shared base for curse enchantments, set up with red text, UNCOMMON rarity, the WEARABLE category
 * and the main-hand slot. Its m_6589_ returns true and its m_6081_ accepts every stack.
 */
package dev.zaldevex.mc.srsl.enchantment.curse;

import dev.zaldevex.mc.srsl.enchantment.EnchantmentCore;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseEnchantmentCore extends EnchantmentCore {
    protected CurseEnchantmentCore() {
        super(ChatFormatting.RED,
                Rarity.UNCOMMON,
                EnchantmentCategory.WEARABLE,
                EquipmentSlot.MAINHAND);
    }

    public boolean m_6589_() {
        return true;
    }
    @Override
    public boolean m_6081_(ItemStack pStack) {
        // Accepts any stack whatever its item, so a subclass that needs a limit must override
        // this.
        return true;
    }
}
