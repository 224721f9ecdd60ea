// Stand-in for the host (Minecraft client): the camera's state for one frame.
package net.minecraft.client.renderer.state;

public class CameraRenderState {
}
