// Stand-in for the host (Minecraft): the server's boss bars by id.
package net.minecraft.server.bossevents;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class CustomBossEvents {
    private final Map<Identifier, CustomBossEvent> events = new LinkedHashMap<>();

    public CustomBossEvent get(Identifier id) {
        return events.get(id);
    }

    public CustomBossEvent create(RandomSource random, Identifier id, Component name) {
        CustomBossEvent event = new CustomBossEvent(id, name);
        events.put(id, event);
        return event;
    }

    public void remove(CustomBossEvent event) {
        event.removeAllPlayers();
        events.remove(event.getTextId());
    }

    public Collection<CustomBossEvent> getEvents() {
        return events.values();
    }
}
