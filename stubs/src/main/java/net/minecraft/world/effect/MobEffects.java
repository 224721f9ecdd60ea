// Stand-in for the host (Minecraft): the vanilla effects the mods name, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class MobEffects {
    public static final Holder<MobEffect> LUCK = register("luck", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village", MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL);
    // two effects the SRG-named code gives, known here only by those names
    public static final MobEffect f_19600_ = register("f_19600_", MobEffectCategory.BENEFICIAL).value();
    public static final MobEffect f_19609_ = register("f_19609_", MobEffectCategory.BENEFICIAL).value();

    private static Holder<MobEffect> register(String name, MobEffectCategory category) {
        return BuiltInRegistries.MOB_EFFECT.register(Identifier.withDefaultNamespace(name), new MobEffect(category, 0));
    }
}
