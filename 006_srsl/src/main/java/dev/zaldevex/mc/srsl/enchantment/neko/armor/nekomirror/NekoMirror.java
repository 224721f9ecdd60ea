/*
 * Very rare armour enchantment, usable in all four armour slots, with its maximum level taken from
 * the config.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekomirror;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.NekoEA;

import net.minecraft.world.item.enchantment.Enchantment;

public class NekoMirror extends NekoEA {
    /**
     * Read once when the class loads; NekoMirrorEvent does nothing while this is false.
     */
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_MIRROR);
    /**
     * Read from the config by the NEKO_MIRROR register entry each time an instance is built.
     * m_6586_ simply returns it, so the config alone sets the cap.
     */
    private final int maxLevel = EnchantmentsConfig.INSTANCE.getMaxLevel(EnchantmentRegister.NEKO_MIRROR);

    public NekoMirror() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
