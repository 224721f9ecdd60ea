// Stand-in for the host (Minecraft): the kinds of items an enchantment is made for.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    ARMOR, ARMOR_CHEST, WEAPON, BOW, WEARABLE
}
