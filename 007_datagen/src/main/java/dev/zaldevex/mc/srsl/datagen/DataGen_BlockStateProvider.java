/*
 * Generates the blockstate file and the block item model for STAR_REMAINS in the srsl namespace,
 * pointing both at the block model srsl:block/star_remains instead of building a new one.
 */
package dev.zaldevex.mc.srsl.datagen;

import dev.zaldevex.mc.srsl.block.BlockReg;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class DataGen_BlockStateProvider extends BlockStateProvider {
    public DataGen_BlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "srsl", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

        // UncheckedModelFile skips the existence check, so srsl:block/star_remains must exist
        // among the built resources.
        simpleBlockWithItem(BlockReg.STAR_REMAINS.get(),
                new ModelFile.UncheckedModelFile(modLoc("block/star_remains")));
    }

    /**
     * cubeAll builds a cube_all model textured from the block's registry path instead of referring
     * to an existing model.
     */
    private <T extends Block> void blockWithItem(final DeferredHolder<Block, T> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
