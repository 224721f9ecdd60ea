/*
 * Very rare armour enchantment whose maximum level comes from enchantments.json instead of being
 * fixed in code.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekolife;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.NekoEA;

import net.minecraft.world.item.enchantment.Enchantment;

public class NekoLife extends NekoEA {
    /**
     * Read once when the class loads; NekoLifeEvent does nothing while this is false.
     */
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_LIFE);
    /**
     * Looked up once per instance, by the NEKO_LIFE register entry, when the deferred supplier
     * builds the enchantment; m_6586_ hands it back unchanged.
     */
    private final int maxLevel = EnchantmentsConfig.INSTANCE.getMaxLevel(EnchantmentRegister.NEKO_LIFE);

    public NekoLife() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
