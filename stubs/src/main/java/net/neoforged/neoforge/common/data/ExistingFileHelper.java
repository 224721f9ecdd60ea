// Stand-in for the host (NeoForge): the helper a data run hands its providers; it checks only that a texture is among the resources on the class path.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation texture) {
        return ExistingFileHelper.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png") != null;
    }
}
