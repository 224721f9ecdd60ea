/*
 * Declares the srsl block register and its one block, star_remains, built with Block's constructor
 * once SRSL attaches BLOCKS to the mod event bus.
 */
package dev.zaldevex.mc.srsl.block;

import dev.zaldevex.mc.srsl.SRSL;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockReg {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, SRSL.MOD_ID);

    public static final DeferredHolder<Block, Block> STAR_REMAINS = BLOCKS.register("star_remains", Block::new);
}
