/*
 * Declares a bow enchantment on the shared zero bow base, with an on/off switch taken from the
 * enchantments config.
 */
package dev.zaldevex.mc.srsl.enchantment.zero.bow.rain_of_arrows;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.zero.bow.ZeroBowEnchantmentCore;

public class RainOfArrows extends ZeroBowEnchantmentCore {
    /**
     * Set once when the class initializes, so config edits made later are not seen.
     */
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE
            .isEnable(EnchantmentRegister.RAIN_OF_ARROWS);
}
