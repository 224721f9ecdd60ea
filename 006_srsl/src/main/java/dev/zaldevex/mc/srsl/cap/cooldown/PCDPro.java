/*
 * Gives a player one PlayerCooldown as a Forge capability. The cooldown and its LazyOptional are
 * made once per provider. getCapability hands out that same optional, cast, for P_I_CD and an
 * empty one for any other capability, on any side.
 */
package dev.zaldevex.mc.srsl.cap.cooldown;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Provides one PlayerCooldown to the player it is attached to.
 */
public class PCDPro implements ICapabilityProvider {
    public static final Capability<PlayerCooldown> P_I_CD = CapabilityManager.get(new CapabilityToken<>() {
    });

    private final PlayerCooldown cooldown = new PlayerCooldown();
    private final LazyOptional<PlayerCooldown> optional = LazyOptional.of(() -> cooldown);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == P_I_CD ? optional.cast() : LazyOptional.empty();
    }
}
