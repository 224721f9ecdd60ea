/*
 * Holds the mod's main tunable settings from config.json and turns the stored reward and effect
 * entries into in-game actions. The _JsonConfig base gets the file path, the DEFAULT Data and a
 * type token, so it can bind the JSON to the nested Data record. Reward and Effect keep registry
 * ids as plain strings, so the file stays readable text. Those strings are only parsed and looked
 * up in the item or mob-effect registry when give is called, and entries that can't be resolved do
 * nothing.
 */
package dev.zaldevex.mc.ax.config;

import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.math._Math;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.ax.AreaX;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;

public class Config extends _JsonConfig<Config.Data> {
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final String FILE = _File.getFilePath(AreaX.CONFIG_DIR, "config.json");

    public Config() {
        // The empty anonymous TypeToken subclass is the usual Gson idiom for keeping the generic
        // type Config.Data available at runtime, so the JSON can be rebuilt into the nested
        // records.
        super(FILE, Data.DEFAULT, new TypeToken<>() {
        });
    }

    /**
     * The record has three numbered groups of point, outTime and probability fields, and the
     * default levelLimit is also 3.
     */
    public record Data(
            int radius,
            int space,
            int levelLimit,
            int detectCount,
            long detectOutTime,
            int level_1_point,
            long level_1_outTime,
            int level_1_probability,
            int level_2_point,
            long level_2_outTime,
            int level_2_probability,
            int level_3_point,
            long level_3_outTime,
            int level_3_probability,
            long duration,
            int doneProbability,
            List<Reward> rewards,
            List<Effect> effects) {
        /**
         * The products evaluate at compile time, for example 20 * 60 * 10 = 12000 and 20 * 60 *
         * 100 = 120000. The default reward and effect lists are built with List.of and cannot be
         * modified.
         */
        public static Data DEFAULT = new Data(
                128,
                128,
                3,
                100,
                20 * 60 * 10,
                300,
                20 * 60 * 20,
                20,
                700,
                20 * 60 * 20,
                40,
                1100,
                20 * 60 * 20,
                65,
                20 * 60 * 100,
                90,
                List.of(
                        new Reward(Items.IRON_INGOT, 10, 20, 50),
                        new Reward(Items.DIAMOND, 2, 2, 100),
                        new Reward(Items.GOLDEN_APPLE, 1, 2, 100)
                ),
                List.of(
                        new Effect(MobEffects.LUCK, 3),
                        new Effect(MobEffects.HERO_OF_THE_VILLAGE, 2)
                )
        );
    }


    public record Reward(String item, int min, int max, int probability) {
        public Reward(Item item, int min, int max, int probability) {
            // Stores the registry key as text, so Items.DIAMOND becomes "minecraft:diamond" in the
            // JSON.
            this(BuiltInRegistries.ITEM.getKey(item).toString(), min, max, probability);
        }

        public void give(ServerPlayer serverPlayer) {
            give(serverPlayer, 0);
        }

        /**
         * The offset is added to the configured probability, so a positive offset makes the drop
         * more likely and a negative one makes it less likely.
         */
        public void give(ServerPlayer serverPlayer, int offset) {

            if (serverPlayer == null) return;
            // Skips the reward when the roll exceeds probability + offset. For example, with
            // probability 50 and offset 0, a roll of 60 skips it and a roll of 50 gives it. A
            // total of 100 or more always passes if the roll stays within 1..100.
            if (probability + offset < _Math.RD.getIntRandomNumber(1, 100)) return;
            // tryParse returns null for a malformed id string, so a bad JSON entry is skipped
            // silently instead of throwing.
            Identifier key = Identifier.tryParse(item);
            if (key == null) return;
            // An id that parses but isn't registered yields an empty Optional and gives nothing.
            // Otherwise the stack size is drawn between min and max.
            BuiltInRegistries.ITEM.get(key)
                    .ifPresent(itemReference -> serverPlayer.getInventory().placeItemBackInInventory(new ItemStack(itemReference, _Math.RD.getIntRandomNumber(min, max))));
        }
    }

    public record Effect(String effect, int lvl) {
        public Effect(Holder<MobEffect> effect, int lvl) {
            // Converts the effect holder's resource key to text, such as "minecraft:luck", so it
            // can be written to JSON.
            this(effect.getKey().identifier().toString(), lvl);
        }


        public void give(ServerPlayer serverPlayer) {
            if (serverPlayer == null) return;
            Identifier key = Identifier.tryParse(effect);
            if (key == null) return;
            // The effect lasts 100 ticks. lvl is passed as the amplifier, which is zero-based, so
            // the default LUCK entry with 3 applies Luck IV.
            BuiltInRegistries.MOB_EFFECT.get(key)
                    .ifPresent(effectReference -> serverPlayer.addEffect(new MobEffectInstance(effectReference, 100, lvl)));
        }
    }


}
