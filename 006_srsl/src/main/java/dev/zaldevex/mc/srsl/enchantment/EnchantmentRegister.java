/*
 * Decides, while the class initialises, which enchantments the mod will register. Each field calls
 * register, which asks EnchantmentsConfig about its id and either queues the supplier on
 * ENCHANTMENTS or yields null. The fields are final, so that choice holds for the rest of the run.
 * NekoEnchantments and the enchantments' ENABLE flags read these fields, so any reader must expect
 * null.
 */
package dev.zaldevex.mc.srsl.enchantment;

import dev.zaldevex.mc.srsl.SRSL;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.blood.vampirism.Vampirism;
import dev.zaldevex.mc.srsl.enchantment.curse.corrode.Corrode;
import dev.zaldevex.mc.srsl.enchantment.curse.disease.CurseDisease;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekoblessing.NekoBlessing;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekolife.NekoLife;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekomirror.NekoMirror;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekoninja.NekoNinja;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekosoul.NekoSoul;
import dev.zaldevex.mc.srsl.enchantment.neko.item.nekochop.NekoChop;
import dev.zaldevex.mc.srsl.enchantment.neko.item.nekoemperor.NekoEmperor;
import dev.zaldevex.mc.srsl.enchantment.spirit.armor.redlotus.RedLotus;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.cross.Cross;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.judgment.Judgment;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.zenstick.ZenStick;
import dev.zaldevex.mc.srsl.enchantment.zero.bow.rain_of_arrows.RainOfArrows;
import dev.zaldevex.mc.srsl.enchantment.zero.bow.tori_no_uta.ToriNoUta;
import dev.zaldevex.mc.srsl.enchantment.zero.item.alone.Alone;
import dev.zaldevex.mc.srsl.enchantment.zero.item.breakdefense.BreakDefense;
import dev.zaldevex.mc.srsl.enchantment.zero.item.bright.Bright;

import java.util.function.Supplier;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's enchantments. Each id is its key in enchantments.json, where EnchantmentsConfig looks
 * up its switch and parameters. An id switched off there, or missing from it, is not registered
 * and its field stays null.
 */
public class EnchantmentRegister {
    /**
     * Must stay above the fields. Static initialisers run in text order, and register reads
     * ENCHANTMENTS, which would still be null if it were declared below them.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, SRSL.MOD_ID);

    /**
     * The string, not the field name, is both the config key and the registry path. So
     * B_DRINK_BLOOD lives under b_vampirism and the Z_ fields under zi_ ids.
     */
    public static final RegistryObject<Enchantment> B_DRINK_BLOOD = register("b_vampirism", Vampirism::new);
    public static final RegistryObject<Enchantment> CORRODE = register("corrode", Corrode::new);
    public static final RegistryObject<Enchantment> CURSE_DISEASE = register("curse_disease", CurseDisease::new);
    public static final RegistryObject<Enchantment> NEKO_BLESSING = register("neko_blessing", NekoBlessing::new);
    public static final RegistryObject<Enchantment> NEKO_LIFE = register("neko_life", NekoLife::new);
    public static final RegistryObject<Enchantment> NEKO_MIRROR = register("neko_mirror", NekoMirror::new);
    public static final RegistryObject<Enchantment> NEKO_NINJA = register("neko_ninja", NekoNinja::new);
    public static final RegistryObject<Enchantment> NEKO_SOUL = register("neko_soul", NekoSoul::new);
    public static final RegistryObject<Enchantment> NEKO_CHOP = register("neko_chop", NekoChop::new);
    public static final RegistryObject<Enchantment> NEKO_EMPEROR = register("neko_emperor", NekoEmperor::new);
    public static final RegistryObject<Enchantment> E_RED_LOTUS = register("e_red_lotus", RedLotus::new);
    public static final RegistryObject<Enchantment> E_CROSS = register("e_cross", Cross::new);
    public static final RegistryObject<Enchantment> E_JUDGMENT = register("e_judgment", Judgment::new);
    public static final RegistryObject<Enchantment> E_ZEN_STICK = register("e_zen_stick", ZenStick::new);
    public static final RegistryObject<Enchantment> RAIN_OF_ARROWS = register("rain_of_arrows", RainOfArrows::new);
    public static final RegistryObject<Enchantment> TORI_NO_UTA = register("tori_no_uta", ToriNoUta::new);
    public static final RegistryObject<Enchantment> Z_ALONE = register("zi_alone", Alone::new);
    public static final RegistryObject<Enchantment> Z_BRIGHT = register("zi_bright", Bright::new);
    public static final RegistryObject<Enchantment> Z_BREAK_DEFENSE = register("zi_break_defense", BreakDefense::new);

    /**
     * For a disabled or missing id the supplier is dropped unused, so this register never builds
     * that enchantment class.
     */
    private static RegistryObject<Enchantment> register(String id, Supplier<Enchantment> enchantment) {
        return EnchantmentsConfig.INSTANCE.isEnable(id) ? ENCHANTMENTS.register(id, enchantment) : null;
    }

    /**
     * Hand ENCHANTMENTS to the mod bus during mod construction. The queued suppliers run when the
     * enchantment registry fires, and only then does get() work on a non-null field. ConfigTest
     * counts the result: 19 fields less two switched off gives 17 entries.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
