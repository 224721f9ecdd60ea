package dev.zaldevex.mc.cores.helper.component;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ComponentStyle {
    private ComponentStyle() {
    }

    /**
     * The text with each character in the next colour of the rainbow type (BW: white through black and back), so the colours run
     * along it.
     */
    public static Component Flash(String text, RainbowType type) {
        MutableComponent component = Component.empty();
        for (int i = 0; i < text.length(); i++) {
            component.append(Component.literal(String.valueOf(text.charAt(i))).withStyle(type.colors[i % type.colors.length]));
        }
        return component;
    }

    public enum RainbowType {
        BW(ChatFormatting.WHITE, ChatFormatting.GRAY, ChatFormatting.DARK_GRAY, ChatFormatting.BLACK, ChatFormatting.DARK_GRAY, ChatFormatting.GRAY);

        private final ChatFormatting[] colors;

        RainbowType(ChatFormatting... colors) {
            this.colors = colors;
        }
    }
}
