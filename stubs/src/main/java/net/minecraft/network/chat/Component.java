// Stand-in for the host (Minecraft): chat text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    /**
     * The plain text, translated through the language file.
     */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent m_237115_(String key) {
        return translatable(key);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
