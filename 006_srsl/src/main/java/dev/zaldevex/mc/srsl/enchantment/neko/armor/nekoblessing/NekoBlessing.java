/*
 * Neko blessing enchantment with VERY_RARE rarity and an m_6586_ of 5. It accepts a stack whose
 * m_41720_ is an ArmorItem or one that NekoEA accepts. ENABLE and the "blessing" key are read by
 * NekoBlessingEvent, which keeps a counter under that key.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekoblessing;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.NekoEA;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class NekoBlessing extends NekoEA {
	public static final String ENCHANTMENT_KEY_BLESSING = "blessing";
	/**
	 * Read once at class load, and every handler in NekoBlessingEvent returns at once when it is
	 * false.
	 */
	public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_BLESSING);
	public NekoBlessing() {
		super(Rarity.VERY_RARE);
	}

	public boolean m_6591_() {
		return true;
	}

	public boolean m_6081_(ItemStack pStack) {
		return pStack.m_41720_() instanceof ArmorItem || super.m_6081_(pStack);
	}

	public int m_6586_() {
		return 5;
	}

}
