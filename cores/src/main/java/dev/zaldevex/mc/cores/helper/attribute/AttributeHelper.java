/*
 * Puts a permanent modifier on a living entity's attribute, with an id built from this mod's id
 * and the given key.
 */
package dev.zaldevex.mc.cores.helper.attribute;

import dev.zaldevex.mc.cores.Cores;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttributeHelper {
    private AttributeHelper() {
    }

    /**
     * Sets the modifier named key on the entity's attribute, replacing one of the same key.
     */
    public static void setAttribute(LivingEntity livingEntity, Holder<Attribute> attribute, String key, double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = livingEntity.getAttribute(attribute);
        // An entity without this attribute is left unchanged and no error is raised.
        if (instance == null) return;
        // The id cores:key is what makes a later call with the same key replace this modifier
        // rather than add a second one.
        instance.addOrReplacePermanentModifier(new AttributeModifier(Identifier.fromNamespaceAndPath(Cores.MOD_ID, key), amount, operation));
    }
}
