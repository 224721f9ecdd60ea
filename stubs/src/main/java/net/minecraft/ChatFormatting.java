// Stand-in for the host (Minecraft): the chat colours.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, RED, LIGHT_PURPLE, WHITE
}
