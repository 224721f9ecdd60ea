// Stand-in for the host (NeoForge): a model being generated: its parent and textures.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ModelFile parent;
    final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    public T parent(ModelFile parent) {
        this.parent = parent;
        return (T) this;
    }

    /**
     * Unlike NeoForge, which throws here when the texture is in no known resource pack, this stub
     * stores it unchecked.
     */
    @SuppressWarnings("unchecked")
    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return (T) this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject map = new JsonObject();
            textures.forEach((key, texture) -> map.addProperty(key, texture.toString()));
            json.add("textures", map);
        }
        return json;
    }
}
