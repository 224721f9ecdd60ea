// Stand-in for the host (Forge): posted when two animals have a child.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class BabyEntitySpawnEvent extends Event {
    private final Mob child;
    private final Player causedByPlayer;

    public BabyEntitySpawnEvent(Mob child, Player causedByPlayer) {
        this.child = child;
        this.causedByPlayer = causedByPlayer;
    }

    public Mob getChild() {
        return child;
    }

    public Player getCausedByPlayer() {
        return causedByPlayer;
    }
}
