/*
 * Generates block model JSON for the srsl namespace. The data generator calls registerModels,
 * which passes each listed block to simple, and simple builds a cube_all model textured with the
 * block's own texture.
 */
package dev.zaldevex.mc.srsl.datagen;

import dev.zaldevex.mc.srsl.block.BlockReg;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class BlockModelProviderDatagen extends BlockModelProvider {
    public BlockModelProviderDatagen(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The "srsl" id sets the namespace and the output folder of every generated model.
        super(output, "srsl", existingFileHelper);
    }

    @Override
    protected void registerModels() {

        simple(BlockReg.STAR_REMAINS);
    }

    private BlockModelBuilder simple(DeferredHolder<Block, ? extends Block> block) {

        // For a block whose registry path is star_remains, this writes model star_remains with
        // parent minecraft:block/cube_all and its "all" texture set to srsl:block/star_remains, so
        // all six faces use one image.
        return withExistingParent(block.getId().getPath(),
                ResourceLocation.withDefaultNamespace("block/cube_all")).texture("all",
                ResourceLocation.fromNamespaceAndPath("srsl", "block/" + block.getId().getPath()));
    }
}
