// Stand-in for the host (NeoForge): writes the models it is given to assets/<ns>/models/<folder>/<name>.json; a texture of its own namespace that a model names must be among the resources, else the data run stops.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    private final Function<ResourceLocation, T> factory;
    private final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        return generatedModels.computeIfAbsent(modLoc(folder + "/" + path), factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Unlike NeoForge, which throws when the parent model is not found, this stub accepts any
        // parent unchecked.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    @Override
    public void run() throws IOException {
        generatedModels.clear();
        registerModels();
        generateAll();
    }

    void generateAll() throws IOException {
        for (T model : generatedModels.values()) {
            ResourceLocation loc = model.getLocation();
            for (ResourceLocation texture : model.textures.values()) {
                // Textures are checked only at write time and only in this mod's namespace,
                // whereas NeoForge checks each texture, of any namespace, as it is set.
                if (texture.getNamespace().equals(modid) && !existingFileHelper.exists(texture)) {
                    throw new IllegalStateException("Texture " + texture + " named by model " + loc + " is not among the resources");
                }
            }
            DataProvider.saveStable(model.toJson(), output.getOutputFolder().resolve("assets/" + loc.getNamespace() + "/models/" + loc.getPath() + ".json"));
        }
    }
}
