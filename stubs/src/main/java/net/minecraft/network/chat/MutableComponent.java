// Stand-in for the host (Minecraft): a component with siblings and a style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    /**
     * A colour replaces the colour before it; other formats add up.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            if (format.isColor()) style.removeIf(ChatFormatting::isColor);
            style.add(format);
        }
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        return append(sibling);
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return withStyle(format);
    }

    public Set<ChatFormatting> getStyle() {
        return style;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (key == null) {
            out.append(text);
        } else {
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
            String pattern = Language.getInstance().getOrDefault(key);
            try {
                out.append(String.format(pattern, shown));
            } catch (java.util.IllegalFormatException e) {
                out.append(pattern);
            }
        }
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
