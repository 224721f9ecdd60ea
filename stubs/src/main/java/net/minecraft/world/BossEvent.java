// Stand-in for the host (Minecraft): a boss bar's name and colour.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public class BossEvent {
    private Component name;
    private BossBarColor color = BossBarColor.WHITE;

    public BossEvent(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name;
    }

    public void setName(Component name) {
        this.name = name;
    }

    public BossBarColor getColor() {
        return color;
    }

    public void setColor(BossBarColor color) {
        this.color = color;
    }

    public enum BossBarColor {
        /**
         * Only two of the host's seven bar colours exist here.
         */
        WHITE, BLUE
    }
}
