// Stand-in for the host (Forge): an event; Forge's bus hands it on to NeoForge's bus, so it is one of that bus's events.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
