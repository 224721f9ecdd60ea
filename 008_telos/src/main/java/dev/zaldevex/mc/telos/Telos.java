/*
 * Telos mod entry point. It holds the mod id and the config directory path, and its constructor
 * attaches the block and item deferred registers to the mod event bus.
 */
package dev.zaldevex.mc.telos;

import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.telos.register.block.BlockReg;
import dev.zaldevex.mc.telos.register.item.ItemReg;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Telos.MOD_ID)
public class Telos {
    public static final String MOD_ID = "telos";
    public static final String CONFIG_DIR = _File.getFileFullPathWithRun("config", "Telos");

    public Telos(IEventBus modBus) {
        BlockReg.BLOCKS.register(modBus);
        ItemReg.ITEMS.register(modBus);
    }
}
