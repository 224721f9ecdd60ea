// Stand-in for the host (Minecraft): a player with an inventory and the messages sent to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final List<Component> messages = new ArrayList<>();
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /**
     * Every message sent to this player, oldest first.
     */
    public List<Component> getMessages() {
        return messages;
    }
}
