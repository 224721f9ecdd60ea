/*
 * Harmful mob effect of color 0x112233 that adds no behaviour beyond what MobEffect supplies.
 */
package dev.zaldevex.mc.srsl.effect.breakdefense;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BreakDefense extends MobEffect {
    public BreakDefense() {
        super(
                MobEffectCategory.HARMFUL,
                0x112233
        );
    }
}
