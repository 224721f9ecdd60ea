// Stand-in for the host (Minecraft, SRG names): random positions for a mob to walk to.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /**
     * A position at a random distance up to range, on the mob's level, straight away from the
     * point; null when the mob stands on it.
     */
    public static Vec3 m_148407_(Mob mob, int range, int height, Vec3 away) {
        Vec3 p = mob.m_20182_();
        double dx = p.f_82479_ - away.f_82479_, dz = p.f_82481_ - away.f_82481_, d = Math.sqrt(dx * dx + dz * dz);
        if (d == 0) return null;
        double s = 1 + mob.m_9236_().getRandom().nextInt(range);
        return new Vec3(p.f_82479_ + dx / d * s, p.f_82480_, p.f_82481_ + dz / d * s);
    }
}
