// Stand-in for the host (Minecraft): a component with siblings and a colour.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * The last colour given is the one shown.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        // Any format given is stored as the colour, with no check that it is one, while the host
        // turns non-colour formats such as bold into style flags and keeps the colour.
        for (ChatFormatting format : formats) color = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        return append(sibling);
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return withStyle(format);
    }

    public ChatFormatting getColor() {
        return color;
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
