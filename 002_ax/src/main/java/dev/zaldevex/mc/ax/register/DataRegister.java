/*
 * Declares the mod's attachment types and ties their registration to the mod event bus. The single
 * attachment holds one Suppress per holder, created fresh by default and saved and loaded through
 * Suppress's codec.
 */
package dev.zaldevex.mc.ax.register;

import com.mojang.serialization.MapCodec;

import dev.zaldevex.mc.ax.AreaX;
import dev.zaldevex.mc.ax.suppress.Suppress;
import dev.zaldevex.mc.cores.register.Register;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DataRegister {
    private DataRegister() {
    }

    public static void register(IEventBus bus) {
        ATTACHMENT_TYPE_REGISTER.register(bus);
    }


    /**
     * Must stay above SUPPRESS: static fields initialize in order, and SUPPRESS calls into this
     * register.
     */
    public static final Register<AttachmentType<?>> ATTACHMENT_TYPE_REGISTER = new Register<>(NeoForgeRegistries.ATTACHMENT_TYPES, AreaX.MOD_ID);

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Suppress>> SUPPRESS = ATTACHMENT_TYPE_REGISTER.register(
            "suppress",
            () -> AttachmentType
                    .builder(() -> new Suppress())
                    .serialize(MapCodec.assumeMapUnsafe(Suppress.CODEC))
                    .build()
    );
}
