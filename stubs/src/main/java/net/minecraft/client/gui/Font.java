// Stand-in for the host (Minecraft client): the font; drawing text puts it, with where and how, into the buffers.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public class Font {
    public void drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose, MultiBufferSource bufferSource, DisplayMode displayMode, int backgroundColor, int packedLight) {
        bufferSource.drawn().add(new Text(text, x, y, color, new Matrix4f(pose), packedLight));
    }

    public enum DisplayMode {
        NORMAL
    }

    public record Text(String text, float x, float y, int color, Matrix4f pose, int packedLight) {
    }
}
