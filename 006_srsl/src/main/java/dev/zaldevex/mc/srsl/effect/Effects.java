/*
 * Lists four mob effects on a DeferredRegister under SRSL.MOD_ID. Each entry holds only a
 * supplier, so no effect object exists until the registry event fires, and get() on these fields
 * works only after it.
 */
package dev.zaldevex.mc.srsl.effect;

import dev.zaldevex.mc.srsl.SRSL;
import dev.zaldevex.mc.srsl.effect.breakdefense.BreakDefense;
import dev.zaldevex.mc.srsl.effect.chaodu.ChaoDu;
import dev.zaldevex.mc.srsl.effect.evilcreature.EvilCreature;
import dev.zaldevex.mc.srsl.effect.yanling.YanLing;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's effects, registered when the mod bus fires the effect registry.
 */
public class Effects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, SRSL.MOD_ID);

    public static final RegistryObject<MobEffect> BREAK_DEFENSE = EFFECTS.register("break_defense", BreakDefense::new);
    public static final RegistryObject<MobEffect> YAN_LING = EFFECTS.register("yan_ling", YanLing::new);
    public static final RegistryObject<MobEffect> EVIL_CREATURE = EFFECTS.register("evil_creature", EvilCreature::new);
    public static final RegistryObject<MobEffect> CHAO_DU = EFFECTS.register("chao_du", () -> new ChaoDu() {
    });

    /**
     * Has to receive the mod event bus before the effect registry fires; otherwise none of these
     * entries is ever added.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
