package dev.zaldevex.mc.srsl.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The registered enchantments the event handlers look for on stacks. Read once the registry has
 * fired: these are the instances EnchantmentRegister registered.
 */
public class NekoEnchantments {
    public static final Enchantment na_blessing = EnchantmentRegister.NEKO_BLESSING.get();
    public static final Enchantment na_life = EnchantmentRegister.NEKO_LIFE.get();
    public static final Enchantment na_mirror = EnchantmentRegister.NEKO_MIRROR.get();
    public static final Enchantment na_soul = EnchantmentRegister.NEKO_SOUL.get();
    public static final Enchantment ni_chop = EnchantmentRegister.NEKO_CHOP.get();
    public static final Enchantment ni_emperor = EnchantmentRegister.NEKO_EMPEROR.get();
    public static final Enchantment oa_red_lotus = EnchantmentRegister.E_RED_LOTUS.get();
    public static final Enchantment zi_alone = EnchantmentRegister.Z_ALONE.get();
    public static final Enchantment zi_bright = EnchantmentRegister.Z_BRIGHT.get();
}
