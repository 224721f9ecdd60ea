package dev.zaldevex.mc.cores.register;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * A deferred register for one registry under one mod id.
 */
public class Register<T> extends DeferredRegister<T> {
    public Register(Registry<T> registry, String modId) {
        super(registry, modId);
    }
}
