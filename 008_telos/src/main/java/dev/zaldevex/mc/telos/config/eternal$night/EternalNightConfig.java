/*
 * Loads the eternal-night settings from a JSON file, falling back to the embedded defaults, and
 * decides whether a time of day lies in the locked range from lockTime to lockTime plus timeRange.
 * The end of that range is cached in timeLimit, and the clock mixin uses checkTime and
 * getTimeOffset to pull the day back into it.
 */
package dev.zaldevex.mc.telos.config.eternal$night;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.telos.Telos;

public class EternalNightConfig extends _JsonConfig<EternalNightConfig.EternalNightData> {
    public static final String FILE = _File.getFilePath(Telos.CONFIG_DIR, "EternalNight.json");
    /**
     * Declared after FILE so the path is already set when this constructor passes it to super.
     */
    public static final EternalNightConfig I = new EternalNightConfig();

    public EternalNightConfig() {
        super(FILE, """
                {
                    "enable":true,
                    "lockTime":15000,
                    "timeRange":6000
                }
                """, new TypeToken<>() {
        });
        // Runs after super so the limit comes from loaded data; the defaults give 15000 + 6000 =
        // 21000, and it must be called again if that data changes.
        setTimeLimit();
    }

    private long timeOffset;
    private long timeLimit;

    public record EternalNightData(boolean enable, long lockTime, long timeRange) {
    }

    /**
     * Ticks to add so the clock jumps from the end of the locked range back to its start.
     */
    public long getTimeOffset(int dayTicks) {
        if (timeLimit < getDatas().lockTime()){
            return getDatas().lockTime() - timeLimit;
        }else {
            // With defaults and a 24000-tick day this is 24000 - 21000 + 15000 = 18000, so time
            // 21001 becomes 39001, which is 15001 of the next day.
            return dayTicks - timeLimit + getDatas().lockTime();
        }
    }

    public long getTimeLimit() {
        return timeLimit;
    }


    public void setTimeLimit() {
        this.timeLimit = getDatas().lockTime() + getDatas().timeRange();
    }

    public static boolean isEnable() {
        return I.getDatas().enable();
    }

    public static long getLockStartTime() {
        return I.getDatas().lockTime();
    }

    public static long getLockEndTime() {
        return I.getTimeLimit();
    }

    public static boolean checkTime(long time) {

        // A start after the end means the locked range wraps around the day boundary
        if (getLockStartTime() > getLockEndTime()) {
            return (time >= getLockStartTime()) || (time <= getLockEndTime());
        }else {
            return (time >= getLockStartTime()) && (time <= getLockEndTime());
        }

    }

}
