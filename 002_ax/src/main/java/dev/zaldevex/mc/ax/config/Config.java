/*
 * Holds the JSON-backed settings for the suppression logic: a record of limits, timings,
 * probabilities and point values, plus reward and effect entries. Those entries are stored as
 * registry id strings, so they serialize as plain text. The parent config class is given the file
 * path, the default record and a captured generic type for Gson. Rewards and effects resolve their
 * ids against the registries only when given to a player, and skip unparsable or unknown ids
 * without error.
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
    /**
     * Resolves to config.json inside the directory AreaX creates at class load.
     */
    private static final String FILE = _File.getFilePath(AreaX.CONFIG_DIR, "config.json");

    public Config() {
        // The anonymous TypeToken subclass keeps Data's generic type at runtime, so Gson can
        // deserialize into the record.
        super(FILE, Data.DEFAULT, new TypeToken<Data>() {
        });
    }

    public static final Logger LOGGER = LogUtils.getLogger();

    public record Data(int radius, int space, int levelLimit, int point, int bossPoint, int detectCount, long detectOutTime, int level_1_point, long level_1_outTime, int level_1_probability, int level_2_point, long level_2_outTime, int level_2_probability, int level_3_point, long level_3_outTime, int level_3_probability, long duration, int doneProbability, int playerPoint, List<Reward> rewards, List<Effect> effects) {
        /**
         * Fallback values handed to the parent config; reward and effect entries are built from
         * registry objects and kept as id strings.
         */
        public static Data DEFAULT = new Data(
                128,
                128,
                3,
                1,
                5,
                100,
                12_000L,
                300,
                24_000L,
                20,
                700,
                24_000L,
                40,
                1_100,
                24_000L,
                65,
                120_000L,
                90,
                10,
                List.of(new Reward(Items.IRON_INGOT, 10, 20, 50), new Reward(Items.DIAMOND, 2, 2, 100), new Reward(Items.GOLDEN_APPLE, 1, 2, 100)),
                List.of(new Effect(MobEffects.LUCK, 3), new Effect(MobEffects.HERO_OF_THE_VILLAGE, 2))
        );
    }

    public record Reward(String item, int min, int max, int probability) {
        /**
         * Stores the item as its registry id string, so the JSON holds text rather than an object.
         */
        public Reward(Item item, int min, int max, int probability) {
            this(BuiltInRegistries.ITEM.getKey(item).toString(), min, max, probability);
        }

        public void give(ServerPlayer serverPlayer) {
            this.give(serverPlayer, 0);
        }

        /**
         * Rolls once against a draw from 1 to 100 and gives nothing when probability plus offset
         * is below it. For example, probability 50 with offset 10 gives nothing only on a draw of
         * 61 or more. The stack size is drawn between min and max.
         */
        public void give(ServerPlayer serverPlayer, int offset) {
            if (serverPlayer == null || (this.probability + offset) < _Math.RD.getIntRandomNumber(1, 100)) return;

            // tryParse returns null on a malformed id, which ends the call without a reward.
            Identifier key = Identifier.tryParse(this.item);
            if (key == null) return;

            BuiltInRegistries.ITEM.get(key).ifPresent(itemReference -> {
                serverPlayer.getInventory().placeItemBackInInventory(
                        new ItemStack(itemReference, _Math.RD.getIntRandomNumber(this.min, this.max))
                );
            });
        }
    }

    public record Effect(String effect, int lvl) {
        public Effect(Holder<MobEffect> effect, int lvl) {
            // Same conversion as Reward: the effect holder's registry key becomes the stored id
            // string.
            this(effect.getKey().identifier().toString(), lvl);
        }

        public void give(ServerPlayer serverPlayer) {
            if (serverPlayer == null) return;

            Identifier key = Identifier.tryParse(this.effect);
            if (key == null) return;

            // Duration is 100 ticks and lvl is the amplifier, so lvl 3 applies level IV. An id
            // absent from the registry gives nothing.
            BuiltInRegistries.MOB_EFFECT.get(key).ifPresent(effectReference -> {
                serverPlayer.addEffect(
                        new MobEffectInstance(
                                effectReference,
                                100,
                                this.lvl
                        )
                );
            });
        }
    }
}
