// Stand-in for the host (NeoForge): writes one-variant blockstates, with the block and item models they ask for.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Identifier, ModelFile> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        // NeoForge exposes these two providers as models() and itemModels(); this stub keeps them
        // private.
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public ResourceLocation modLoc(String name) {
        return blockModels.modLoc(name);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        states.put(id, model);
        itemModels.getBuilder(id.getPath()).parent(model);
    }

    public ModelFile cubeAll(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return blockModels.cubeAll(id.getPath(), ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
    }

    @Override
    public void run() throws IOException {
        // Only the states are cleared, so a second run keeps the models of the first, whereas
        // NeoForge clears both model providers too.
        states.clear();
        registerStatesAndModels();
        for (Map.Entry<Identifier, ModelFile> state : states.entrySet()) {
            JsonObject model = new JsonObject();
            model.addProperty("model", state.getValue().getLocation().toString());
            JsonObject variants = new JsonObject();
            variants.add("", model);
            JsonObject json = new JsonObject();
            json.add("variants", variants);
            Identifier id = state.getKey();
            DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json"));
        }
        blockModels.generateAll();
        itemModels.generateAll();
    }
}
