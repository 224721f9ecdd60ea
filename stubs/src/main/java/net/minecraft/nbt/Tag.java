// Stand-in for the host (Minecraft): a saved-data value.
package net.minecraft.nbt;

public interface Tag {
}
