// Stand-in for the host (Minecraft, SRG names): an enchantment kind with its rarity, category and slots, and the hooks the game calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public enum Rarity {
        UNCOMMON, RARE, VERY_RARE
    }

    /** The highest level. */
    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return level;
    }

    /** The translation key of the name: enchantment.namespace.path. */
    public String m_44704_() {
        Identifier id = BuiltInRegistries.ENCHANTMENT.getKey(this);
        return id == null ? "enchantment.unregistered" : "enchantment." + id.getNamespace() + "." + id.getPath();
    }

    /** The name shown at a level. */
    public Component m_44700_(int level) {
        return Component.m_237115_(m_44704_());
    }

    public boolean m_6594_() {
        return true;
    }

    public boolean m_6591_() {
        return true;
    }

    public boolean m_6592_() {
        return true;
    }

    /** Whether the stack may take this enchantment. */
    public boolean m_6081_(ItemStack stack) {
        return !stack.isEmpty();
    }

    /** Extra damage a hit with the stack deals to a mob of the type. */
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        return 0;
    }

    /** Called after the attacker, holding the enchantment, hits the target. */
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    /** Called after the target, holding the enchantment, is hurt by the attacker. */
    public void m_7675_(LivingEntity target, Entity attacker, int level) {
    }
}
