/*
 * Generates flat, sprite-style item models in the "telos" namespace for three registered items.
 * simpleItem names each model after the item's registry path. It parents the model on vanilla
 * item/generated and uses a single texture layer.
 */
package dev.zaldevex.mc.telos.datagen;

import dev.zaldevex.mc.telos.register.item.ItemReg;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class DataGen_ItemModelProvider extends ItemModelProvider {
    public DataGen_ItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "telos", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        this.simpleItem(ItemReg.SWORD_OF_SOUND);
        this.simpleItem(ItemReg.END_PASS);
        this.simpleItem(ItemReg.Shield);
    }

    /**
     * ResourceLocation.withDefaultNamespace resolves to the minecraft namespace. For an id path
     * "foo", the model foo inherits minecraft:item/generated and sets layer0 to telos:item/foo.
     */
    private <T extends Item> ItemModelBuilder simpleItem(DeferredHolder<Item, T> item) {
        return this
                .withExistingParent(item.getId().getPath(), ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("telos", "item/" + item.getId().getPath()));
    }
}
