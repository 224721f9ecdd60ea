/*
 * Immutable holder for general settings, with showTipGui as its only field.
 */
package dev.zaldevex.mc.cores.am.config.general;

public record GeneralConfigData(
        boolean showTipGui
) {
}
