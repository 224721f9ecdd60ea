// Stand-in for the host (Minecraft): the vanilla effects the mods name, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class MobEffects {
    public static final Holder<MobEffect> LUCK = register("luck", MobEffectCategory.BENEFICIAL, 0x59C106);
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village", MobEffectCategory.BENEFICIAL, 0x44FF44);

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        return BuiltInRegistries.MOB_EFFECT.register(Identifier.withDefaultNamespace(name), new MobEffect(category, color));
    }
}
