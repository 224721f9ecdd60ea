// Stand-in for the host (NeoForge): posted on every mod's bus after registration, on both sides.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
