/*
 * Mod entry point: its constructor attaches the block and item deferred registers to the mod event
 * bus.
 */
package dev.zaldevex.mc.srsl;

import dev.zaldevex.mc.srsl.block.BlockReg;
import dev.zaldevex.mc.srsl.item.ItemReg;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(SRSL.MOD_ID)
public class SRSL {
    public static final String MOD_ID = "srsl";

    public SRSL(IEventBus modEventBus) {
        BlockReg.BLOCKS.register(modEventBus);
        ItemReg.ITEMS.register(modEventBus);
    }
}
