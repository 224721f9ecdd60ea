package dev.zaldevex.mc.cores.am.color;

/**
 * The colour config's data; nothing reads a value of it yet.
 */
public record ColorConfigData() {
}
