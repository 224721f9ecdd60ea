/*
 * Loads the mod once in setUp and then checks what loading left behind. Loading writes a config
 * file whose JSON matches the default data and registers 19 enchantments, each of a different
 * class. It also registers exactly four srsl mob effects, in a fixed order, and binds the static
 * enchantment fields read elsewhere to the registered entries.
 */
package dev.zaldevex.mc.srsl;

import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.B_DRINK_BLOOD;
import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.NEKO_LIFE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfigDefaultData;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest extends Host {
    @BeforeAll
    static void setUp() throws IOException {
        // BeforeAll makes this run once for the whole class, so the single test sees the state of
        // one load.
        load(null);
    }

    @Test
    void loadingRegistersEveryEnchantmentAndEffectOnceAndWritesTheDefaults() throws IOException {
        // Both sides are parsed before comparing, so whitespace and key order in the written file
        // don't matter, only the JSON structure and values.
        assertEquals(JsonParser.parseString(EnchantmentsConfigDefaultData.data), JsonParser.parseString(Files.readString(CONFIG)));
        List<Holder.Reference<?>> enchantments = List.copyOf(BuiltInRegistries.ENCHANTMENT.holders());
        assertEquals(19, enchantments.size());
        // Counting distinct classes catches two registrations built from the same enchantment
        // class, which the size check alone would miss.
        assertEquals(19, enchantments.stream().map(h -> h.value().getClass()).distinct().count());
        // List equality is order-sensitive, so this also pins the order in which the four srsl
        // effects are registered.
        assertEquals(List.of("srsl:break_defense", "srsl:yan_ling", "srsl:evil_creature", "srsl:chao_du"),
                BuiltInRegistries.MOB_EFFECT.holders().stream().map(Holder::getRegisteredName).filter(n -> n.startsWith("srsl:")).toList());
        // assertSame demands the very same instance, not an equal one.
        assertSame(NEKO_LIFE.get(), NekoEnchantments.na_life);
        assertEquals(5, B_DRINK_BLOOD.get().m_6586_());
    }
}
