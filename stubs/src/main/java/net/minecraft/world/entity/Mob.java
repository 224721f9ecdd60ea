// Stand-in for the host (Minecraft): a mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** The kind of mob, undead or not. */
    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }
}
