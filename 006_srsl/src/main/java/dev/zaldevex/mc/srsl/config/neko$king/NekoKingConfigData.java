/*
 * Immutable holder of two int settings, refine and exp, with no range checks.
 */
package dev.zaldevex.mc.srsl.config.neko$king;

public record NekoKingConfigData(int refine, int exp) {

}
