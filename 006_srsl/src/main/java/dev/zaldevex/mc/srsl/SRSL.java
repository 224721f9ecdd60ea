/*
 * Entry point for the mod id "srsl": its constructor, run by Forge's mod loader, hands the mod
 * event bus to the effect and enchantment registers so their deferred entries get registered.
 */
package dev.zaldevex.mc.srsl;

import dev.zaldevex.mc.srsl.effect.Effects;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SRSL.MOD_ID)
public class SRSL
{
    public static final String MOD_ID = "srsl";

    public SRSL()
    {
        // Register the deferred register for the mod side.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        Effects.register(modEventBus);
        EnchantmentRegister.register(modEventBus);
    }
}
