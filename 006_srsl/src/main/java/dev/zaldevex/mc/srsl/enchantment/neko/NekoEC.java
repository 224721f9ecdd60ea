/*
 * Base for the neko enchantments, with light purple text and the rarity, category and slots chosen
 * by the caller. Its m_6586_ is fixed at 1 and its m_6591_ returns true.
 */
package dev.zaldevex.mc.srsl.enchantment.neko;

import dev.zaldevex.mc.srsl.enchantment.EnchantmentCore;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class NekoEC extends EnchantmentCore {
    protected NekoEC(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(ChatFormatting.LIGHT_PURPLE, pRarity, pCategory, pApplicableSlots);
    }
    public int m_6586_() {
        return 1;
    }
    public boolean m_6591_(){
        return true;
    }
}
