// Stand-in for the host (Minecraft): the cause of damage or a death.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(@Nullable Entity entity) {
        this.entity = entity;
    }

    /**
     * The entity that caused it, null for none.
     */
    @Nullable
    public Entity getEntity() {
        return entity;
    }

    @Nullable
    public Entity m_7639_() {
        return entity;
    }
}
