// Stand-in for the host (Minecraft, SRG names): the damage sources an entity makes.
package net.minecraft.world.damagesource;

public class DamageSources {
    /** Damage with no causing entity. */
    public DamageSource m_269341_() {
        return new DamageSource(null);
    }
}
