/*
 * Harmful mob effect of color 0x990000 that adds no behaviour beyond what MobEffect supplies.
 */
package dev.zaldevex.mc.srsl.effect.evilcreature;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EvilCreature extends MobEffect {
    public EvilCreature() {
        super(
                MobEffectCategory.HARMFUL,
                0x990000
        );
    }
}
