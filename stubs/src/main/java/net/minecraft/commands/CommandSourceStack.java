// Stand-in for the host (Minecraft): who runs a command (the console, or a player), where, and with what permission.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final ServerPlayer player;
    private final int permission;
    private final List<Component> messages;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, @Nullable ServerPlayer player, int permission) {
        this(server, level, player, permission, new ArrayList<>());
    }

    private CommandSourceStack(MinecraftServer server, ServerLevel level, ServerPlayer player, int permission, List<Component> messages) {
        this.server = server;
        this.level = level;
        this.player = player;
        this.permission = permission;
        this.messages = messages;
    }

    public CommandSourceStack withPermission(int permission) {
        return new CommandSourceStack(server, level, player, permission, messages);
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return level;
    }

    /**
     * Null when the console runs the command.
     */
    @Nullable
    public ServerPlayer getPlayer() {
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        send(message.get());
    }

    public void sendFailure(Component message) {
        send(message);
    }

    private void send(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else messages.add(message);
    }

    /**
     * What was sent to the console, oldest first (a player's source sends to the player).
     */
    public List<Component> getMessages() {
        return messages;
    }
}
