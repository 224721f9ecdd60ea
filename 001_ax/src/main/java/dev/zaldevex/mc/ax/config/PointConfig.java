package dev.zaldevex.mc.ax.config;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.ax.AreaX;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

public class PointConfig extends _JsonConfig<PointConfig.Data> {
    private static final String FILE = _File.getFilePath(AreaX.CONFIG_DIR, "point.json");
    /**
     * A single shared instance, built and loaded during class initialization, serves every caller
     * of getPoint.
     */
    public static final PointConfig I = new PointConfig();

    public PointConfig() {
        super(FILE, Data.DEFAULT, new TypeToken<>() {
        });
    }

    public int getPoint(LivingEntity entity) {
        return getPoint(entity, false);
    }

    public int getPoint(LivingEntity entity, boolean boss) {
        // The registered name has the form "minecraft:zombie", which is the same key format used
        // in the point map.
        return getPoint(entity.typeHolder().getRegisteredName(), boss);

    }

    public int getPoint(String registeredName, boolean boss) {
        // If no config data is present, every entity is worth 0, whatever the boss flag.
        if (data.isPresent()) {
            int point = data.get().point.getOrDefault(registeredName,
                    data.get().defaultPoint);
            // With the defaults, an unlisted zombie gives 1, or 5 as a boss. A player gives -10,
            // or -50 if flagged as a boss.
            return boss ? point * data.get().bossPointMulti : point;
        } else {
            return 0;
        }
    }

    public record Data(
            int defaultPoint,
            int bossPointMulti,
            Map<String, Integer> point
    ) {
        public static final Data DEFAULT = new Data(
                1,
                5,
                defaultEntityPoint()
        );

        /**
         * The default map is a mutable HashMap, and its only entry gives players a negative value.
         */
        private static Map<String, Integer> defaultEntityPoint() {
            Map<String, Integer> map = new HashMap<>();
            map.put("minecraft:player", -10);
            return map;
        }
    }
}
