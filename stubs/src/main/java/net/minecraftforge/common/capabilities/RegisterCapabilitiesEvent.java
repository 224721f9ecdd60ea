// Stand-in for the host (Forge): posted on the mod bus for the capability types to be registered.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    private final List<Class<?>> types = new ArrayList<>();

    public <T> void register(Class<T> type) {
        types.add(type);
    }
}
