package dev.zaldevex.mc.srsl.enchantment.zero.item.alone;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.zero.item.ZeroItemE;

import net.minecraft.world.item.enchantment.Enchantment;

/**
 * ENABLE is read once when the class loads; AloneEvent does nothing while it is false.
 */
public class Alone extends ZeroItemE {
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.Z_ALONE);

    public Alone() {
        super(Enchantment.Rarity.VERY_RARE);
    }
}
