// Stand-in for the host (Forge): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * A class registers its static @SubscribeEvent methods, an object its instance ones.
     */
    void register(Object target);

    /**
     * True when the event was cancelled.
     */
    boolean post(Event event);
}
