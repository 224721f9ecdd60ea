/*
 * Generates flat item model JSON for three srsl items. The data generator calls registerModels,
 * which hands each registered item to simpleItem, and simpleItem names the model after the item's
 * registry path.
 */
package dev.zaldevex.mc.srsl.datagen;

import dev.zaldevex.mc.srsl.item.ItemReg;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class DataGen_ItemModelProvider extends ItemModelProvider {
    public DataGen_ItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "srsl", existingFileHelper);
    }

    @Override
    protected void registerModels() {

        // The returned builders are discarded, because the provider keeps its own record of each
        // model it builds and writes them out.
        simpleItem(ItemReg.RevelationStone);
        simpleItem(ItemReg.STAR_REMAINS_ESSENCE);
        simpleItem(ItemReg.STRUCTURE_SCROLL);
    }

    private ItemModelBuilder simpleItem(DeferredHolder<Item, ? extends Item> item) {
        // withExistingParent needs minecraft:item/generated to be known to the ExistingFileHelper.
        // The single layer0 texture is srsl:item/<path>, so an item with path x needs the texture
        // item/x in the srsl assets.
        return withExistingParent(item.getId().getPath(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("srsl", "item/" + item.getId().getPath()));
    }
}
