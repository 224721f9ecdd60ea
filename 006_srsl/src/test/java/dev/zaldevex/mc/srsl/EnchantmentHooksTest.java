/*
 * Calls the enchantments' hook methods m_7677_ and m_7675_ directly on the registered instances,
 * without posting events. It then reads health, food, absorption, item damage and effects off the
 * entities. JUnit builds a new instance per test method, so every test gets a fresh player and
 * zombie, while the config is loaded once for the whole class.
 */
package dev.zaldevex.mc.srsl;

import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zaldevex.mc.srsl.effect.Effects;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The enchantments' hooks, called as the host calls them after a hit.
 */
class EnchantmentHooksTest extends Host {
    ServerPlayer player = player();
    Zombie zombie = spawn(EntityType.ZOMBIE, 1);

    @BeforeAll
    static void setUp() throws IOException {
        // With null, Host deletes any earlier enchantments.json and writes none before the mod
        // loads.
        load(null);
    }

    @Test
    void namesAreColouredByFamilyAndShowTheLevelUnlessBothAreOne() {
        Map.of(B_DRINK_BLOOD, ChatFormatting.DARK_RED, CORRODE, ChatFormatting.RED, NEKO_SOUL, ChatFormatting.LIGHT_PURPLE,
                E_CROSS, ChatFormatting.GOLD, Z_ALONE, ChatFormatting.DARK_PURPLE).forEach((e, colour) ->
                assertEquals(colour, ((MutableComponent) e.get().m_44700_(1)).getColor()));
        // b_vampirism keeps its level suffix at level 1, while neko_soul drops it at level 1 and
        // shows it at level 2.
        assertEquals("enchantment.srsl.b_vampirism enchantment.level.1", B_DRINK_BLOOD.get().m_44700_(1).getString());
        assertEquals("enchantment.srsl.neko_soul", NEKO_SOUL.get().m_44700_(1).getString());
        assertEquals("enchantment.srsl.neko_soul enchantment.level.2", NEKO_SOUL.get().m_44700_(2).getString());
    }

    @Test
    void vampirismHealsElseFeedsThePlayerElseAddsAbsorption() {
        // Level 5 on a sword worth 8 attack. Across the three calls the same 3 points land in
        // health (10 to 13), then in food (10 to 13) once health is full at 20, then in absorption
        // once food is full too.
        player.setItemSlot(EquipmentSlot.MAINHAND, sword(B_DRINK_BLOOD, 5, 8));
        player.setHealth(10);
        B_DRINK_BLOOD.get().m_7677_(player, zombie, 5);
        assertEquals(13, player.getHealth(), 1e-4);
        player.setHealth(20);
        player.m_36324_().m_38705_(10);
        B_DRINK_BLOOD.get().m_7677_(player, zombie, 5);
        assertEquals(13, player.m_36324_().m_38702_());
        player.m_36324_().m_38705_(20);
        B_DRINK_BLOOD.get().m_7677_(player, zombie, 5);
        assertEquals(3, player.getAbsorptionAmount(), 1e-4);
        // an empty main hand heals nothing and takes nothing
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        player.setHealth(10);
        B_DRINK_BLOOD.get().m_7677_(player, zombie, 5);
        assertEquals(10, player.getHealth());
    }

    @Test
    void corrodeWearsTheHeldItemByHalfWhatIsLeft() {
        // Worked example: a durability of 100 with 40 used leaves 60, and half of that is 30, so
        // the used count goes from 40 to 70.
        ItemStack held = stack(CORRODE, 11);
        held.m_41721_(40);
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        CORRODE.get().m_7677_(player, zombie, 11);
        assertEquals(70, held.m_41773_());
    }

    @Test
    void curseOfDiseasePoisonsTheWielderAndTheHurtHolder() {
        // Both hooks are called with the two entities' roles swapped, and each side must come out
        // poisoned.
        CURSE_DISEASE.get().m_7677_(player, zombie, 1);
        CURSE_DISEASE.get().m_7675_(zombie, player, 1);
        assertTrue(player.hasEffect(MobEffects.POISON) && zombie.hasEffect(MobEffects.POISON));
    }

    @Test
    void nekoNinjaGivesItsTwoEffectsByLevel() {
        NEKO_NINJA.get().m_7675_(player, zombie, 2);
        // The list is compared in order, so the two effects must be applied in this order; at
        // level 2 both run 40 ticks at amplifier 2.
        assertEquals(List.of(MobEffects.f_19600_, MobEffects.f_19609_), player.getActiveEffects().stream().map(i -> i.getEffect().value()).toList());
        assertTrue(player.getActiveEffects().stream().allMatch(i -> i.getDuration() == 40 && i.getAmplifier() == 2));
    }

    @Test
    void crossHitsBatsJudgmentKillsAtTheThresholdZenStickCountsUndead() {
        // Cross spares the zombie, still at its full 20 health, and brings the bat to 0.
        player.setItemSlot(EquipmentSlot.MAINHAND, sword(E_CROSS, 1, 6));
        Bat bat = spawn(EntityType.BAT, 1);
        E_CROSS.get().m_7677_(player, zombie, 1);
        E_CROSS.get().m_7677_(player, bat, 1);
        assertEquals(20, zombie.getHealth());
        assertEquals(0, bat.getHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, sword(E_JUDGMENT, 1, 8));
        // With an 8-attack Judgment sword the kill threshold sits between 16.5, which survives,
        // and 16, which dies.
        zombie.setHealth(16.5f);
        E_JUDGMENT.get().m_7677_(player, zombie, 1);
        assertTrue(zombie.isAlive());
        zombie.setHealth(16);
        E_JUDGMENT.get().m_7677_(player, zombie, 1);
        assertFalse(zombie.isAlive());
        Skeleton skeleton = spawn(EntityType.SKELETON, 1);
        // Sixteen Zen Stick hits leave the skeleton alive and the seventeenth kills it, so the
        // count must survive between calls.
        for (int i = 0; i < 16; i++) E_ZEN_STICK.get().m_7677_(player, skeleton, 1);
        assertTrue(skeleton.isAlive());
        E_ZEN_STICK.get().m_7677_(player, skeleton, 1);
        assertFalse(skeleton.isAlive());
        Creeper creeper = spawn(EntityType.CREEPER, 1);
        // A creeper is not killed but given YAN_LING. A second creeper must get its own effect
        // instance, not the same object.
        E_ZEN_STICK.get().m_7677_(player, creeper, 1);
        assertTrue(creeper.m_21023_(Effects.YAN_LING.get()) && creeper.isAlive());
        Creeper other = spawn(EntityType.CREEPER, 1);
        E_ZEN_STICK.get().m_7677_(player, other, 1);
        assertNotSame(effect(creeper), effect(other));
    }

    @Test
    void breakDefenseDoublesDamageAndYanLingCancelsAttacks() {
        // Level 9 Break Defense makes the zombie take 6 from a 3-point hit, and the effect lasts
        // 200 ticks.
        Z_BREAK_DEFENSE.get().m_7677_(player, zombie, 9);
        assertEquals(6, hit(zombie, player, 3));
        assertEquals(200, effect(zombie).getDuration());
        Zombie other = spawn(EntityType.ZOMBIE, 1);
        Z_BREAK_DEFENSE.get().m_7677_(player, other, 9);
        assertNotSame(effect(zombie), effect(other));
        Zombie spirit = spawn(EntityType.ZOMBIE, 1);
        // A target under YAN_LING takes nothing: its hit is cancelled, so hit returns 0.
        spirit.m_7292_(new MobEffectInstance(Effects.YAN_LING.get(), 20, 0));
        assertEquals(0, hit(spirit, player, 3));
    }
}
