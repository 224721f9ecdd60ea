/*
 * Starts the mod from a config edited before loading and checks that levels and switches take
 * hold. The edits raise one maximum level, switch one id off, remove two and switch one extra id
 * off. The test then counts what reached the registry and checks that a surviving enchantment
 * still acts.
 */
package dev.zaldevex.mc.srsl;

import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.B_DRINK_BLOOD;
import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.CURSE_DISEASE;
import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.NEKO_LIFE;
import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.NEKO_MIRROR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.nekomirror.NekoMirror;
import dev.zaldevex.mc.srsl.enchantment.zero.bow.rain_of_arrows.RainOfArrows;

import java.io.IOException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest extends Host {
    @BeforeAll
    static void setUp() throws IOException {
        load(json -> {
            json.getAsJsonObject("b_vampirism").getAsJsonObject("parameters").addProperty("maxLevel", 3);
            json.getAsJsonObject("curse_disease").addProperty("enable", false);
            json.remove("neko_mirror");
            // Removing an absent key leaves the object as it was; either way this id must then
            // read as off.
            json.remove("neko_meow");
            json.getAsJsonObject("zi_unbreakable").addProperty("enable", false);
        });
    }

    @Test
    void levelsAndSwitchesAreReadFromTheFile() {
        assertEquals(3, B_DRINK_BLOOD.get().m_6586_());
        assertTrue(EnchantmentsConfig.INSTANCE.isEnable("neko_love"));
        assertFalse(EnchantmentsConfig.INSTANCE.isEnable("neko_meow"));
        // a switched-off id and a removed one are left unregistered; the others work
        assertNull(CURSE_DISEASE);
        assertNull(NEKO_MIRROR);
        assertFalse(NekoMirror.ENABLE);
        // rain_of_arrows keeps its own switch
        assertTrue(RainOfArrows.ENABLE);
        // Seventeen is the nineteen register fields minus curse_disease and neko_mirror.
        // zi_unbreakable has no field there, so switching it off leaves the count untouched.
        assertEquals(17, BuiltInRegistries.ENCHANTMENT.holders().size());
        ServerPlayer player = player();
        // Checks that the other edits leave NEKO_LIFE working: a level 7 helmet turns a 10-point
        // hit into 4, as in EventHandlersTest.
        player.setItemSlot(EquipmentSlot.HEAD, stack(NEKO_LIFE, 7));
        assertEquals(4, hit(player, spawn(EntityType.ZOMBIE, 1), 10));
    }
}
