// Stand-in for the host (Minecraft, SRG names): components used everywhere; f_263701_ is the space between words.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_263701_ = Component.literal(" ");
}
