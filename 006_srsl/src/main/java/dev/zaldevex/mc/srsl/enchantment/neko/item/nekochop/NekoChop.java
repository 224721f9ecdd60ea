/*
 * Very rare enchantment on the NekoEI item base, whose maximum level the config sets.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.item.nekochop;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.item.NekoEI;

import net.minecraft.world.item.enchantment.Enchantment;

public class NekoChop extends NekoEI {
    /**
     * Read once when the class loads; NekoChopEvent does nothing while this is false.
     */
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_CHOP);
    /**
     * Fetched by the NEKO_CHOP register entry when the registry supplier builds the instance;
     * m_6586_ returns this stored value, not a constant.
     */
    private final int maxLevel = EnchantmentsConfig.INSTANCE.getMaxLevel(EnchantmentRegister.NEKO_CHOP);

    public NekoChop() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
