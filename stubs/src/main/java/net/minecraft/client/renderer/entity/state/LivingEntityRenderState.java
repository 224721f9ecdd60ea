// Stand-in for the host (Minecraft client): what a living entity's renderer extracted for one frame.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
}
