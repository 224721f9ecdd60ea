/*
 * Writes a blockstate and a matching block item model for two blocks. Each block gets a single
 * model at telos:block/<name>. Those models are wrapped as UncheckedModelFile, so this provider
 * does not require the model files to exist when it runs.
 */
package dev.zaldevex.mc.telos.datagen;

import dev.zaldevex.mc.telos.register.block.BlockReg;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class DataGen_BlockStateProvider extends BlockStateProvider {
    public DataGen_BlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "telos", exFileHelper);
    }

    /**
     * The model paths are hard-coded strings rather than taken from the holders' ids, so renaming
     * a block's registry id means updating the path here too.
     */
    protected void registerStatesAndModels() {
        this.simpleBlockWithItem(
                BlockReg.InfectedStone.get(),
                new ModelFile.UncheckedModelFile(this.modLoc("block/infected_stone"))
        );
        this.simpleBlockWithItem(
                BlockReg.PLAGUE_SOURCE.get(),
                new ModelFile.UncheckedModelFile(this.modLoc("block/plague_source"))
        );
    }

    /**
     * Unlike the calls above, cubeAll builds a cube_all model for the block from its own name
     * rather than referencing a prewritten model file.
     */
    private <T extends Block> void blockWithItem(DeferredHolder<Block, T> blockRegistryObject) {
        this.simpleBlockWithItem(
                blockRegistryObject.get(),
                cubeAll(blockRegistryObject.get())
        );
    }
}
