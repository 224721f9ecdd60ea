// Stand-in for the host (Minecraft client): where things are drawn; here it keeps each run of text drawn into it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;

public interface MultiBufferSource {
    List<Font.Text> drawn();

    class BufferSource implements MultiBufferSource {
        private final List<Font.Text> drawn = new ArrayList<>();

        @Override
        public List<Font.Text> drawn() {
            return drawn;
        }
    }
}
