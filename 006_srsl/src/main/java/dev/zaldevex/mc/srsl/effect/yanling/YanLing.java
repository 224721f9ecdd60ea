/*
 * Harmful mob effect of color 0x9900 that adds no behaviour of its own.
 */
package dev.zaldevex.mc.srsl.effect.yanling;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YanLing extends MobEffect {
    public YanLing() {
        super(
                MobEffectCategory.HARMFUL,
                0x9900
        );
    }
}
