// Stand-in for the host (Minecraft): the server with its levels and players.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final CustomBossEvents customBossEvents = new CustomBossEvents();
    private Commands commands;
    private final GameRules globalGameRules = new GameRules();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public GameRules getGlobalGameRules() {
        return globalGameRules;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /**
     * Makes a level of this server under the key.
     */
    public ServerLevel createLevel(ResourceKey<Level> key) {
        ServerLevel level = new ServerLevel(this, key);
        levels.put(key, level);
        return level;
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel overworld() {
        // Null until a level is made under Level.OVERWORLD with createLevel, while the host's
        // server always has its overworld.
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public CustomBossEvents getCustomBossEvents() {
        return customBossEvents;
    }

    /**
     * Made on first use, once the mods are loaded: that posts RegisterCommandsEvent.
     */
    public Commands getCommands() {
        if (commands == null) commands = new Commands();
        return commands;
    }

    /**
     * The console: the overworld, owner permission, no player.
     */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, overworld(), null, Commands.LEVEL_OWNERS);
    }
}
