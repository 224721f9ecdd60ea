// Stand-in for the host (Minecraft): a player on the server.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * This player running commands: its level, no permission until raised with withPermission.
     */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer(), level(), this, 0);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }
}
