/*
 * Sums modifier amounts as plain numbers, whatever each modifier's operation, so amounts 2 and 0.5
 * give 2.5; an empty collection gives 0.
 */
package dev.zaldevex.mc.cores.attribute;

import java.util.Collection;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeHelper {
    private AttributeHelper() {
    }

    /**
     * The modifiers' total: the sum of their amounts.
     */
    public static double getAttributeModifierValue(Collection<AttributeModifier> modifiers) {
        double total = 0;
        for (AttributeModifier modifier : modifiers) total += modifier.amount();
        return total;
    }
}
