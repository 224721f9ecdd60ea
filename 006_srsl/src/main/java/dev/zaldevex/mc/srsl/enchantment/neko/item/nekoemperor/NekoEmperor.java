/*
 * Weapon enchantment whose damage bonus grows with the kill count NekoEmperorEvent stores in the
 * item's m_41783_ compound.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.item.nekoemperor;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.item.NekoEI;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class NekoEmperor extends NekoEI {
    public static final String ENCHANTMENT_KEY_KILL = "kill";
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_EMPEROR);
    /**
     * Float division uses this, so a quota of 0 yields Infinity or NaN instead of throwing.
     */
    private final float quota = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.NEKO_EMPEROR,"quota");

    public NekoEmperor() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        // Bonus grows with the kills stored on the item
        float kill = 1F;
        // Returns 1 + kills / quota; e.g. 30 kills with quota 10 gives 4. A stack with no compound
        // gets the flat 1, and level and mobType are ignored.
        if(enchantedItem.m_41783_() != null){
            kill += enchantedItem.m_41783_().m_128457_(ENCHANTMENT_KEY_KILL) / quota;
        }
        return kill;
    }
}
