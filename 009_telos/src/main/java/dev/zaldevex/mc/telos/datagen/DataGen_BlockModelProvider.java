/*
 * Generates block model files in the "telos" namespace during data generation. registerModels
 * passes each block holder to simpleBlock, which names the model after the block's registry path.
 * The model inherits vanilla block/cube_all, so one texture covers all six faces.
 */
package dev.zaldevex.mc.telos.datagen;

import dev.zaldevex.mc.telos.register.block.BlockReg;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * 方块模型生成器
 */
public class DataGen_BlockModelProvider extends BlockModelProvider {
    public DataGen_BlockModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The "telos" mod id sets where the models are written and which namespace modLoc resolves
        // against.
        super(output, "telos", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        this.simpleBlock(BlockReg.InfectedStone);
        this.simpleBlock(BlockReg.PLAGUE_SOURCE);
    }

    /**
     * For a holder whose id path is "stone_x", this writes model stone_x and sets its "all"
     * texture to telos:block/stone_x. A texture under that name is expected.
     */
    private <T extends Block> BlockModelBuilder simpleBlock(DeferredHolder<Block, T> item) {
        return this
                .withExistingParent(item.getId().getPath(), mcLoc("block/cube_all"))
                .texture("all", ResourceLocation.fromNamespaceAndPath("telos", "block/" + item.getId().getPath()));
    }
}
