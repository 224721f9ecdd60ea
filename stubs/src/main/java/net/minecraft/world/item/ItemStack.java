// Stand-in for the host (Minecraft): a count of one item kind.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> modifiers = new EnumMap<>(EquipmentSlot.class);

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item == null ? Items.AIR : item;
        this.count = count;
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public ItemStack copy() {
        // Copies only the item and count, dropping damage, enchantments, saved data and modifiers,
        // unlike Minecraft, whose copy keeps them.
        return new ItemStack(item, count);
    }

    public ItemStack m_41777_() {
        return copy();
    }

    public Item m_41720_() {
        return getItem();
    }

    /** The stack's saved data, null while it has none. */
    public CompoundTag m_41783_() {
        return tag;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public int m_41776_() {
        return getItem().getMaxDamage();
    }

    /** Gives the stack the enchantment at the level; an enchanted stack has saved data. */
    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
        if (tag == null) tag = new CompoundTag();
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return enchantments;
    }

    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        modifiers.computeIfAbsent(slot, s -> ArrayListMultimap.create()).put(attribute, modifier);
    }

    /** The attribute modifiers the stack gives in the slot. */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // A slot with no added modifiers gives an empty map, unlike Minecraft, which falls back to
        // the item's default modifiers.
        return modifiers.getOrDefault(slot, ImmutableMultimap.of());
    }

    @Override
    public String toString() {
        return count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}
