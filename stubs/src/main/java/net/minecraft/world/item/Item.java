// Stand-in for the host (Minecraft): an item kind.
package net.minecraft.world.item;

public class Item {
    public Item() {
        this(new Properties());
    }

    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
