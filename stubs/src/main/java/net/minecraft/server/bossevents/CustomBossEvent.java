// Stand-in for the host (Minecraft): a boss bar kept by the server under an id, with its value, maximum and viewers.
package net.minecraft.server.bossevents;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

public class CustomBossEvent extends BossEvent {
    private final Identifier id;
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private int value;
    private int max = 100;
    private boolean visible = true;

    public CustomBossEvent(Identifier id, Component name) {
        super(name);
        this.id = id;
    }

    public Identifier getTextId() {
        return id;
    }

    public int value() {
        return value;
    }

    public void setValue(int value) {
        // Stores only the value, while the host also sets the bar's progress to value divided by
        // max, clamped to 0..1.
        this.value = value;
    }

    public int max() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }

    public void removeAllPlayers() {
        players.clear();
    }

    public Collection<ServerPlayer> getPlayers() {
        return players;
    }
}
