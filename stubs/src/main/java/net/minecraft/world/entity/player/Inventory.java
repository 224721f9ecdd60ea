// Stand-in for the host (Minecraft): a player's inventory as a list of stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
    }

    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        items.add(stack);
        return true;
    }

    /**
     * The stacks held, in the order they came in.
     */
    public List<ItemStack> getItems() {
        return items;
    }
}
