/*
 * Base enchantment that colors its displayed name and shows a level suffix only when it is needed.
 * The constructors fix the name color, gray by default, and m_44700_ applies that color when it
 * builds the name. The class returns true from m_6591_, false from m_6594_ and 30 from m_6183_.
 */
package dev.zaldevex.mc.srsl.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;

public class EnchantmentCore extends Enchantment {
    private final ChatFormatting nameColor;
    protected EnchantmentCore(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        this(ChatFormatting.GRAY, pRarity, pCategory, pApplicableSlots);
    }
    public EnchantmentCore(ChatFormatting chatFormatting ,Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
        this.nameColor = chatFormatting;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Gives the same value at every level, because pEnchantmentLevel is ignored.
        return 30;
    }

    @NotNull
    @Override
    public Component m_44700_(int pLevel) {
        MutableComponent mutablecomponent = Component.m_237115_(m_44704_());
        mutablecomponent.m_130940_(nameColor);

        // The suffix is skipped only when both pLevel and m_6586_() are 1. For example, level 3
        // gets the separator plus the translation of enchantment.level.3.
        if (pLevel != 1 || this.m_6586_() != 1) {
            mutablecomponent.m_7220_(CommonComponents.f_263701_).m_7220_(Component.m_237115_("enchantment.level." + pLevel));
        }

        return mutablecomponent;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return super.m_6592_();
    }
}
