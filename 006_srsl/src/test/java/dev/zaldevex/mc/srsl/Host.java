package dev.zaldevex.mc.srsl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.zaldevex.mc.srsl.cap.cooldown.PCDPro;
import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfigDefaultData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.RegistryObject;
import standin.ForgeModLoader;

/**
 * The host's part for the tests: SRSL loaded once per test class (each runs in a JVM of its own),
 * a server level, its entities, enchanted stacks and hits posted as the host posts them.
 */
abstract class Host {
    static final Path CONFIG = Path.of("config/NekoEnchantment/enchantments.json");
    static ServerLevel level;

    /**
     * Loads SRSL; with changes, enchantments.json is first written from the defaults so changed.
     */
    static void load(Consumer<JsonObject> changes) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (changes != null) {
            JsonObject json = JsonParser.parseString(EnchantmentsConfigDefaultData.data).getAsJsonObject();
            changes.accept(json);
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, json.toString());
        }
        ForgeModLoader.load(SRSL.MOD_ID);
        level = new MinecraftServer().createLevel(Level.OVERWORLD);
    }

    static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        return player;
    }

    static <T extends Entity> T spawn(EntityType<T> type, double x) {
        T entity = type.create(level);
        entity.setPos(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    static ItemStack stack(RegistryObject<Enchantment> enchantment, int lvl) {
        ItemStack stack = new ItemStack(new Item(new Item.Properties().durability(100)));
        stack.enchant(enchantment.get(), lvl);
        return stack;
    }

    /** An enchanted weapon giving the attack damage in the main hand. */
    static ItemStack sword(RegistryObject<Enchantment> enchantment, int lvl, double attack) {
        ItemStack stack = stack(enchantment, lvl);
        stack.addAttributeModifier(Attributes.f_22281_, new AttributeModifier(Identifier.withDefaultNamespace("attack"), attack, AttributeModifier.Operation.ADD_VALUE), EquipmentSlot.MAINHAND);
        return stack;
    }

    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** A hit by the attacker as the host makes it: the health and absorption it took, 0 when cancelled. */
    static float hit(LivingEntity target, Entity attacker, float amount) {
        float before = target.getHealth() + target.getAbsorptionAmount();
        target.m_6469_(new DamageSource(attacker), amount);
        return before - target.getHealth() - target.getAbsorptionAmount();
    }

    /** The entity's first active effect. */
    static MobEffectInstance effect(LivingEntity entity) {
        return entity.getActiveEffects().iterator().next();
    }

    static int tag(ItemStack stack, String key) {
        return stack.m_41783_().m_128451_(key);
    }

    static int cooldown(Player player) {
        int[] cd = {-1};
        player.getCapability(PCDPro.P_I_CD).ifPresent(c -> cd[0] = c.getCD());
        return cd[0];
    }
}
