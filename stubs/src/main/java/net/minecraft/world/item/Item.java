// Stand-in for the host (Minecraft): an item kind.
package net.minecraft.world.item;

public class Item {
    public Item() {
        this(new Properties());
    }

    private final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    /** How much damage a stack takes before it breaks; 0 for none. */
    public int getMaxDamage() {
        return maxDamage;
    }

    public static class Properties {
        private int maxDamage;

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
