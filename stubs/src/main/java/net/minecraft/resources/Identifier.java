// Stand-in for the host (Minecraft): a namespaced id such as minecraft:diamond.
package net.minecraft.resources;

import java.util.Objects;

public class Identifier {
    public static final String DEFAULT_NAMESPACE = "minecraft";
    private final String namespace;
    private final String path;

    protected Identifier(String namespace, String path) {
        if (!valid(namespace, "[a-z0-9_.-]+") || !valid(path, "[a-z0-9/._-]+")) {
            // Throws IllegalArgumentException, where the host throws its own exception type.
            throw new IllegalArgumentException("Not a valid id: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(String s, String pattern) {
        return s != null && s.matches(pattern);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier(DEFAULT_NAMESPACE, path);
    }

    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // An id with an empty namespace, such as ":stone", throws here, while the host reads it as
        // minecraft:stone.
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    /**
     * Null for a malformed id.
     */
    public static Identifier tryParse(String id) {
        try {
            return parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
