/*
 * Checks that point.json, deleted beforehand, is written with its default values at the first kill
 * after the mod starts.
 */
package dev.zaldevex.mc.ax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * point.json is first read at the first kill.
 */
class AxPointDefaultsTest {
    @Test
    void pointJsonIsWrittenWithItsDefaults() throws Exception {
        Path point = Path.of("config", "AreaX", "point.json");
        // AxTest writes an edited point.json to this same path, so it is deleted first to make the
        // read below see the defaults.
        Files.deleteIfExists(point);
        Server s = Server.start(AreaX.MOD_ID);
        EntityType.ZOMBIE.create(s.level).die(new DamageSource(s.join(0, 0)));
        // Whitespace is stripped so only keys and values are compared, not the file's layout.
        assertEquals("{\"defaultPoint\":1,\"bossPointMulti\":5,\"point\":{\"minecraft:player\":-10}}", Files.readString(point).replaceAll("\\s", ""));
    }
}
