package dev.zaldevex.mc.cores.am.config.attribute;

import java.util.Map;

/**
 * One named entry of the attribute config; nothing reads a value of it yet.
 */
public record AttributeData() {
    public static final Map<String, AttributeData> DEFAULT = Map.of();
}
