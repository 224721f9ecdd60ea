// Stand-in for the host (Minecraft, SRG names): a kind of mob; f_21641_ is the undead.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType();
    public static final MobType f_21641_ = new MobType();
}
