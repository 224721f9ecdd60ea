// Stand-in for the host (NeoForge): a block model being generated.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelBuilder<BlockModelBuilder> {
    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }
}
