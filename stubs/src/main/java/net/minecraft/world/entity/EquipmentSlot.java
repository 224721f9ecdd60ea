// Stand-in for the host (Minecraft): the equipment slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
