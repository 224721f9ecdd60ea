/*
 * Declares the telos block register with two blocks, infected_stone and plague_source, each built
 * with Block's constructor once Telos attaches BLOCKS to the mod event bus.
 */
package dev.zaldevex.mc.telos.register.block;

import dev.zaldevex.mc.telos.Telos;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockReg {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, Telos.MOD_ID);

    public static final DeferredHolder<Block, Block> InfectedStone = BLOCKS.register("infected_stone", Block::new);
    public static final DeferredHolder<Block, Block> PLAGUE_SOURCE = BLOCKS.register("plague_source", Block::new);
}
