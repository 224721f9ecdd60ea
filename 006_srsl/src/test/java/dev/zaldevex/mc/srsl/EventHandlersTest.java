/*
 * Drives the mod's handlers only through events on MinecraftForge.EVENT_BUS, either posted
 * directly or raised by a Host hit. It then reads the results off stack tags, health, effects,
 * item damage, dropped items and the cooldown capability. Each test gets its own player and
 * zombie, and the config is loaded once for the class.
 */
package dev.zaldevex.mc.srsl;

import static dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zaldevex.mc.srsl.cap.cooldown.PCDPro;
import dev.zaldevex.mc.srsl.effect.Effects;

import java.io.IOException;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod's handlers, reached through events posted on Forge's bus as the host posts them.
 */
class EventHandlersTest extends Host {
    ServerPlayer player = player();
    Zombie zombie = spawn(EntityType.ZOMBIE, 1);

    @BeforeAll
    static void setUp() throws IOException {
        load(null);
    }

    @Test
    void nekoBlessingCountsCatBirthsAndKillsAndSoftensHits() {
        ItemStack chest = stack(NEKO_BLESSING, 1);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        // Ten cat births and one cat killed by the player leave the blessing tag at 8. The next
        // 10-point hit spends one blessing, lets 8.7 through and leaves 7.
        for (int i = 0; i < 10; i++) post(new BabyEntitySpawnEvent(spawn(EntityType.CAT, 1), player));
        post(new LivingDeathEvent(spawn(EntityType.CAT, 1), new DamageSource(player)));
        assertEquals(8, tag(chest, "blessing"));
        assertEquals(8.7f, hit(player, zombie, 10), 1e-4);
        assertEquals(7, tag(chest, "blessing"));
    }

    @Test
    void nekoLifeCutsHitsToAFifthAndNekoMirrorReflectsThem() {
        // A level 7 helmet turns a 10-point hit into 4, yet a 30-point hit still brings health to
        // 0.
        player.setItemSlot(EquipmentSlot.HEAD, stack(NEKO_LIFE, 7));
        assertEquals(4, hit(player, zombie, 10));
        hit(player, zombie, 30);
        assertEquals(0, player.getHealth());
        ServerPlayer mirrored = player();
        // Level 51 mirror boots let nothing through, and the zombie, at 20 when spawned, loses the
        // 5 instead.
        mirrored.setItemSlot(EquipmentSlot.FEET, stack(NEKO_MIRROR, 51));
        assertEquals(0, hit(mirrored, zombie, 5));
        assertEquals(15, zombie.getHealth());
    }

    @Test
    void nekoSoulGathersSoulsOnAttacksAndSpendsThemToHeal() {
        ItemStack legs = stack(NEKO_SOUL, 1);
        player.setItemSlot(EquipmentSlot.LEGS, legs);
        // Each hit the wearer lands adds a soul. From 201 souls the hook heals 10 to 12 and leaves
        // 1, so 2 health cost 200 souls.
        hit(zombie, player, 1);
        hit(zombie, player, 1);
        assertEquals(2, tag(legs, "soul"));
        legs.m_41783_().m_128405_("soul", 201);
        player.setHealth(10);
        NEKO_SOUL.get().m_7675_(player, zombie, 1);
        assertEquals(12, player.getHealth(), 1e-4);
        assertEquals(1, tag(legs, "soul"));
    }

    @Test
    void nekoChopDropsTheHeadAndNekoEmperorTurnsKillsIntoDamage() {
        ItemStack sword = stack(NEKO_EMPEROR, 1);
        sword.enchant(NEKO_CHOP.get(), 7);
        // kill starts at 99, so the creeper's death makes it 100, at which Neko Emperor's bonus is
        // 3. Level 7 Neko Chop leaves exactly one item on the level, of type f_42682_.
        sword.m_41783_().m_128405_("kill", 99);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        Creeper creeper = spawn(EntityType.CREEPER, 2);
        post(new LivingDeathEvent(creeper, new DamageSource(player)));
        assertEquals(100, tag(sword, "kill"));
        assertEquals(3, NEKO_EMPEROR.get().getDamageBonus(1, creeper.m_6336_(), sword), 1e-4);
        assertEquals(List.of(Items.f_42682_), level.getEntities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().getItem()).toList());
    }

    @Test
    void redLotusSendsHalfBackMarksTheAttackerAndWearsTheChestplate() {
        ItemStack chest = stack(E_RED_LOTUS, 1);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        // Red Lotus sends half back: a 10-point hit costs the zombie 5 (20 to 15), marks it with
        // EVIL_CREATURE and adds 1 damage to the chestplate. Each attacker gets its own effect
        // instance.
        hit(player, zombie, 10);
        assertEquals(15, zombie.getHealth());
        assertTrue(zombie.m_21023_(Effects.EVIL_CREATURE.get()));
        assertEquals(1, chest.m_41773_());
        Zombie other = spawn(EntityType.ZOMBIE, 1);
        hit(player, other, 2);
        assertNotSame(effect(zombie), effect(other));
    }

    @Test
    void aloneCountsHitsOfItsOnlyEnchantmentAndBrightSendsMonstersAway() {
        ItemStack blade = stack(Z_ALONE, 1);
        player.setItemSlot(EquipmentSlot.MAINHAND, blade);
        // Two hits count while Alone is the blade's only enchantment. Once Cross is added, the
        // third hit is not counted and the tag stays at 2.
        hit(zombie, player, 1);
        hit(zombie, player, 1);
        blade.enchant(E_CROSS.get(), 1);
        hit(zombie, player, 1);
        assertEquals(2, tag(blade, "alone"));
        ServerPlayer holder = player();
        holder.setItemSlot(EquipmentSlot.MAINHAND, stack(Z_BRIGHT, 1));
        // On an END player tick, Bright gives the creeper at x 3 a path ending beyond x 3 and
        // leaves the one at x 40 without a path.
        Creeper near = spawn(EntityType.CREEPER, 3), far = spawn(EntityType.CREEPER, 40);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, holder));
        assertTrue(near.m_21573_().getPath().getTarget().getX() > 3);
        assertNull(far.m_21573_().getPath());
    }

    @Test
    void playerCooldownIsAttachedCountsDownAtServerTickEndAndSurvivesCloning() {
        player.getCapability(PCDPro.P_I_CD).ifPresent(c -> c.setCD(3));
        // A START tick changes nothing, and an END tick takes one off, 3 to 2. The old player's
        // capabilities are invalidated before the Clone event, yet the clone must still receive 2.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(3, cooldown(player));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(2, cooldown(player));
        player.invalidateCaps();
        ServerPlayer clone = player();
        post(new PlayerEvent.Clone(clone, player));
        assertEquals(2, cooldown(clone));
    }
}
