/*
 * Declares the srsl item register with three plain items. Each supplier builds a new Item only
 * when the register fires, after SRSL attaches ITEMS to the mod event bus.
 */
package dev.zaldevex.mc.srsl.item;

import dev.zaldevex.mc.srsl.SRSL;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemReg {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, SRSL.MOD_ID);

    public static final DeferredHolder<Item, Item> RevelationStone = ITEMS.register("revelation_stone", () -> new Item());
    public static final DeferredHolder<Item, Item> STAR_REMAINS_ESSENCE = ITEMS.register("star_remains_essence", () -> new Item());
    public static final DeferredHolder<Item, Item> STRUCTURE_SCROLL = ITEMS.register("structure_scroll", () -> new Item());
}
