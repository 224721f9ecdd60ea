/*
 * Very rare spirit enchantment for chestplates only. ARMOR_CHEST limits the items that can take it
 * and CHEST is its single slot, while the gold name colour comes from SpiritE.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.armor.redlotus;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.spirit.SpiritE;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Chestplate enchantment; RedLotusEvent holds its behaviour.
 */
public class RedLotus extends SpiritE {
    /**
     * Fixed once, when the class loads, from the E_RED_LOTUS entry's config switch.
     */
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.E_RED_LOTUS);

    public RedLotus() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, EquipmentSlot.CHEST);
    }
}
