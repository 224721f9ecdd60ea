/*
 * Neutral mob effect of color 0x6600, whose protected constructor limits creation to subclasses
 * and this package.
 */
package dev.zaldevex.mc.srsl.effect.chaodu;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ChaoDu extends MobEffect {
    protected ChaoDu() {
        super(
               MobEffectCategory.NEUTRAL,
               0x6600
       );
    }
}
