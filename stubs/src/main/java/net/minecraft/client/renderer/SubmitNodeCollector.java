// Stand-in for the host (Minecraft client): what a renderer submits its draws to.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
