// Stand-in for the host's mod loader: constructs a mod the way the loader does, registers its subscribers and fires the registries. Shared by the examples and the tests.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    /**
     * Loads the NeoForge mod modId on the given side: every @Mod class of it is constructed with
     * its bus, its @EventBusSubscriber classes are registered on the game or mod bus, and then every
     * registry is fired on the mod bus, then the common setup.
     */
    public static ModContainer load(String modId, Dist dist) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, modBus);
        List<Class<?>> classes = classes();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(dist)) {
                construct(type, modBus, container, dist);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        fireRegistries(modBus);
        modBus.post(new FMLCommonSetupEvent());
        return container;
    }

    public static void fireRegistries(IEventBus modBus) {
        for (Registry<?> registry : Registry.all()) {
            modBus.post(new RegisterEvent(registry));
        }
    }

    private static void construct(Class<?> type, IEventBus modBus, ModContainer container, Dist dist) {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(p -> {
            if (p == IEventBus.class) return modBus;
            if (p == ModContainer.class) return container;
            if (p == Dist.class) return dist;
            throw new IllegalArgumentException("Unknown mod constructor parameter " + p);
        }).toArray();
        try {
            constructor.setAccessible(true);
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + type + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The classes under the directory and jar roots of the class path, found without initialising them.
     */
    public static List<Class<?>> classes() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> found = new ArrayList<>();
        try {
            List<Path> roots = new ArrayList<>();
            for (URL root : Collections.list(loader.getResources(""))) {
                if ("file".equals(root.getProtocol())) roots.add(Path.of(root.toURI()));
            }
            // the jars of the class path too (a module's dependency is a jar once it is packaged)
            for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                if ("jar".equals(manifest.getProtocol())) roots.add(FileSystems.newFileSystem(Path.of(((JarURLConnection) manifest.openConnection()).getJarFileURL().toURI())).getPath("/"));
            }
            for (Path base : roots) {
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = base.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        name = name.substring(0, name.length() - ".class".length());
                        if (name.endsWith("package-info") || name.endsWith("module-info")) continue;
                        try {
                            found.add(Class.forName(name, false, loader));
                        } catch (ClassNotFoundException | LinkageError ignored) {
                            // a class that cannot be loaded here carries no subscriber
                        }
                    }
                } finally {
                    if (base.getFileSystem() != FileSystems.getDefault()) base.getFileSystem().close();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
