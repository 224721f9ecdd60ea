// Stand-in for the host (Minecraft): the vanilla items the mods name, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    public static final Item AIR = register("air");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item f_41852_ = AIR;
    public static final Item f_42682_ = register("creeper_head");
    public static final Item f_42683_ = register("dragon_head");
    public static final Item f_42681_ = register("zombie_head");
    public static final Item f_260451_ = register("piglin_head");
    public static final Item f_42679_ = register("wither_skeleton_skull");
    public static final Item f_42678_ = register("skeleton_skull");

    /**
     * Every item here is a bare new Item(), unlike Minecraft, where the heads and skulls are block
     * items and the golden apple is food.
     */
    public static Item register(String name) {
        return register(name, new Item());
    }

    public static <T extends Item> T register(String name, T item) {
        BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item);
        return item;
    }
}
