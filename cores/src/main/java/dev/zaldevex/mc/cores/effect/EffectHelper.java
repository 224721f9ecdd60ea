package dev.zaldevex.mc.cores.effect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class EffectHelper {
    private EffectHelper() {
    }

    /**
     * A harmful effect (poison) for duration ticks at the amplifier.
     */
    public static MobEffectInstance getDeBuffInstance(int duration, int amplifier) {
        return new MobEffectInstance(MobEffects.POISON, duration, amplifier);
    }
}
