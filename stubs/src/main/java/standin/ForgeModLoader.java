// Stand-in for the host's Forge mod loader: constructs a mod the way Forge's loader does, registers its subscribers and fires the registries. Shared by the examples and the tests.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ForgeModLoader {
    private ForgeModLoader() {
    }

    /**
     * Loads the Forge mod modId: its @Mod class is constructed with its mod bus set in
     * FMLJavaModLoadingContext, its @Mod.EventBusSubscriber classes are registered on the Forge or
     * the mod bus, then every registry and the capability registration are fired on the mod bus.
     */
    public static IEventBus load(String modId) {
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        List<Class<?>> classes = ModLoader.classes();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            try {
                type.getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod " + type + " failed to construct", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (Registry<?> registry : Registry.all()) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        return modBus;
    }
}
