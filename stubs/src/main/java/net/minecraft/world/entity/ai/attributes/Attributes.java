// Stand-in for the host (Minecraft): the vanilla attributes the mods name, registered under their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7);
    public static final Attribute f_22281_ = ATTACK_DAMAGE.value();

    /**
     * Each attribute is registered with its vanilla default but no minimum or maximum, unlike the
     * game's ranged attributes.
     */
    private static Holder<Attribute> register(String name, double defaultValue) {
        return BuiltInRegistries.ATTRIBUTE.register(Identifier.withDefaultNamespace(name), new Attribute("attribute.name." + name, defaultValue));
    }
}
