// Stand-in for the host (Minecraft): compound tags written as and read from their string form (SNBT).
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.StringJoiner;

public class TagParser {
    /**
     * A compound tag saved as its string form.
     */
    public static final Codec<CompoundTag> FLATTENED_CODEC = Codec.of(CompoundTag::toString, saved -> {
        if (saved instanceof String text) return parseCompoundFully(text);
        throw new IllegalArgumentException("Not a string: " + saved);
    });

    private final String text;
    private int pos;

    private TagParser(String text) {
        this.text = text;
    }

    /**
     * Throws IllegalArgumentException for text that is not one compound tag.
     */
    public static CompoundTag parseCompoundFully(String text) {
        TagParser parser = new TagParser(text);
        Object value = parser.value();
        parser.skip();
        if (!(value instanceof CompoundTag tag) || parser.pos < text.length()) throw parser.error("Expected one compound tag");
        return tag;
    }

    static String write(Object value) {
        if (value instanceof CompoundTag tag) {
            StringJoiner out = new StringJoiner(",", "{", "}");
            tag.keySet().forEach(key -> out.add((key.matches("[A-Za-z0-9._+-]+") ? key : quote(key)) + ":" + write(tag.getRaw(key))));
            return out.toString();
        }
        if (value instanceof ListTag list) {
            StringJoiner out = new StringJoiner(",", "[", "]");
            for (int i = 0; i < list.size(); i++) out.add(write(list.get(i)));
            return out.toString();
        }
        if (value instanceof String s) return quote(s);
        String suffix = value instanceof Long ? "L" : value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private Object value() {
        skip();
        if (accept('{')) {
            CompoundTag tag = new CompoundTag();
            if (accept('}')) return tag;
            do {
                skip();
                String key = peek() == '"' ? string() : word();
                expect(':');
                tag.putRaw(key, value());
            } while (accept(','));
            expect('}');
            return tag;
        }
        // Typed arrays such as [I;1,2] are not read in this stub and fail with "Expected a value";
        // the host's parser reads them as int, byte and long arrays.
        if (accept('[')) {
            ListTag list = new ListTag();
            if (accept(']')) return list;
            do {
                // Lists here may hold only compounds and lists, while the host's parser also takes
                // numbers and strings as list elements.
                if (!(value() instanceof Tag tag)) throw error("Expected a compound or list in a list");
                list.add(tag);
            } while (accept(','));
            expect(']');
            return list;
        }
        // Only double-quoted strings are read here, so a single-quoted one fails in word(); the
        // host's parser accepts both kinds of quotes.
        if (peek() == '"') return string();
        String word = word();
        // true and false become Java Boolean values in this stub, whereas the host's parser reads
        // them as the bytes 1b and 0b.
        if (word.equals("true") || word.equals("false")) return Boolean.parseBoolean(word);
        if (word.matches("-?\\d+")) return Integer.parseInt(word);
        String number = word.substring(0, word.length() - 1);
        if (word.matches("-?\\d+[lL]")) return Long.parseLong(number);
        if (word.matches("-?\\d+[bB]")) return Byte.parseByte(number);
        if (word.matches("-?\\d+[sS]")) return Short.parseShort(number);
        if (word.matches("-?[\\d.]+([eE]-?\\d+)?[fF]")) return Float.parseFloat(number);
        if (word.matches("-?[\\d.]+([eE]-?\\d+)?[dD]?")) return Double.parseDouble(word.replaceAll("[dD]$", ""));
        return word;
    }

    private String string() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (peek() != '"') {
            if (text.charAt(pos) == '\\') pos++;
            peek();
            out.append(text.charAt(pos++));
        }
        pos++;
        return out.toString();
    }

    private String word() {
        int start = pos;
        while (pos < text.length() && String.valueOf(text.charAt(pos)).matches("[A-Za-z0-9._+-]")) pos++;
        if (start == pos) throw error("Expected a value");
        return text.substring(start, pos);
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private char peek() {
        if (pos >= text.length()) throw error("Unexpected end");
        return text.charAt(pos);
    }

    private boolean accept(char c) {
        skip();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!accept(c)) throw error("Expected '" + c + "'");
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + pos + ": " + text);
    }
}
