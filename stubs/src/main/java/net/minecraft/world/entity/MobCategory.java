// Stand-in for the host (Minecraft): the spawn category of an entity kind.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC
}
