package dev.zaldevex.mc.srsl.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.RegistryObject;

/**
 * The registered enchantments the event handlers look for on stacks. Read once the registry has
 * fired: these are the instances EnchantmentRegister registered, null for one it did not.
 */
public class NekoEnchantments {
    public static final Enchantment na_blessing = get(EnchantmentRegister.NEKO_BLESSING);
    public static final Enchantment na_life = get(EnchantmentRegister.NEKO_LIFE);
    public static final Enchantment na_mirror = get(EnchantmentRegister.NEKO_MIRROR);
    public static final Enchantment na_soul = get(EnchantmentRegister.NEKO_SOUL);
    public static final Enchantment ni_chop = get(EnchantmentRegister.NEKO_CHOP);
    public static final Enchantment ni_emperor = get(EnchantmentRegister.NEKO_EMPEROR);
    public static final Enchantment oa_red_lotus = get(EnchantmentRegister.E_RED_LOTUS);
    public static final Enchantment zi_alone = get(EnchantmentRegister.Z_ALONE);
    public static final Enchantment zi_bright = get(EnchantmentRegister.Z_BRIGHT);

    private static Enchantment get(RegistryObject<Enchantment> enchantment) {
        return enchantment == null ? null : enchantment.get();
    }
}
