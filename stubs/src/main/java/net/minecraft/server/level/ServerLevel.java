// Stand-in for the host (Minecraft): a level on the server.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    /**
     * One tick of this level: only LevelTickEvent.Post is posted.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored and nothing in the level advances here, unlike the game, whose
        // level tick runs entities, weather and time.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    @Override
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
