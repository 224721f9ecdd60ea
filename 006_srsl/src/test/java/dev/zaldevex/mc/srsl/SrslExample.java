package dev.zaldevex.mc.srsl;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import standin.ForgeModLoader;

/**
 * The SRSL start: loads the mod on the Forge stand-in (config/NekoEnchantment/enchantments.json
 * appears in the working directory) and prints the enchantments and effects it registered.
 */
public class SrslExample {
    public static void main(String[] args) {
        ForgeModLoader.load(SRSL.MOD_ID);
        for (Holder.Reference<Enchantment> e : BuiltInRegistries.ENCHANTMENT.holders()) {
            Enchantment enchantment = e.value();
            System.out.println("enchantment " + e.getRegisteredName() + ": " + enchantment.m_44700_(enchantment.m_6586_()).getString());
        }
        for (Holder.Reference<MobEffect> e : BuiltInRegistries.MOB_EFFECT.holders()) {
            if (e.getKey().identifier().getNamespace().equals(SRSL.MOD_ID)) System.out.println("effect " + e.getRegisteredName() + ": " + e.value().getCategory());
        }
    }
}
