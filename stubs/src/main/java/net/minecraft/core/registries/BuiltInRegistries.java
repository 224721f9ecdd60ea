// Stand-in for the host (Minecraft): the game's registries, with the vanilla entries the mods name.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = create("item");
    public static final Registry<Block> BLOCK = create("block");
    public static final Registry<MobEffect> MOB_EFFECT = create("mob_effect");
    public static final Registry<Attribute> ATTRIBUTE = create("attribute");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create("entity_type");
    public static final Registry<Enchantment> ENCHANTMENT = create("enchantment");

    static {
        // the vanilla entries exist as soon as the registries do
        // (null while that class is itself mid-initialisation and got here first)
        java.util.Objects.hash(Items.AIR, MobEffects.LUCK, Attributes.MAX_HEALTH, EntityType.PLAYER);
    }

    public static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)));
    }
}
