/*
 * Declares the telos item register with three plain items, built only when Telos attaches ITEMS to
 * the mod event bus.
 */
package dev.zaldevex.mc.telos.register.item;

import dev.zaldevex.mc.telos.Telos;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemReg {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, Telos.MOD_ID);

    public static final DeferredHolder<Item, Item> SWORD_OF_SOUND = ITEMS.register("sword_of_sound", () -> new Item());
    public static final DeferredHolder<Item, Item> END_PASS = ITEMS.register("end_pass", () -> new Item());
    /**
     * Registered under the telos namespace, so its id is telos:shield and it sits apart from any
     * minecraft entry of the same path.
     */
    public static final DeferredHolder<Item, Item> Shield = ITEMS.register("shield", () -> new Item());
}
