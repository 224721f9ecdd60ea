// Stand-in for the host (Minecraft): the vanilla effects the mods name, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class MobEffects {
    public static final Holder<MobEffect> LUCK = register("luck", MobEffectCategory.BENEFICIAL, 0x59C106);
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village", MobEffectCategory.BENEFICIAL, 0x44FF44);
    public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL, 0x4E9331);
    // two effects the SRG-named code gives, known here only by those names
    public static final MobEffect f_19600_ = register("f_19600_", MobEffectCategory.BENEFICIAL, 0).value();
    public static final MobEffect f_19609_ = register("f_19609_", MobEffectCategory.BENEFICIAL, 0).value();

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        return BuiltInRegistries.MOB_EFFECT.register(Identifier.withDefaultNamespace(name), new MobEffect(category, color));
    }
}
