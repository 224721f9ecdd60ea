/*
 * Gives each player a cooldown capability on the Forge event bus. The PlayerCooldown type is
 * registered, and every Player entity gets a PCDPro provider. When a player is cloned, the old
 * player's data is copied into the new one, and each server-side player tick lets the stored
 * cooldowns run down through subCD.
 */
package dev.zaldevex.mc.srsl.cap;

import dev.zaldevex.mc.srsl.SRSL;
import dev.zaldevex.mc.srsl.cap.cooldown.PCDPro;
import dev.zaldevex.mc.srsl.cap.cooldown.PlayerCooldown;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings({"unused"})
public class CapEvent
{
    @Mod.EventBusSubscriber(modid = SRSL.MOD_ID)
    public static class CE
    {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event)
        {
            event.register(PlayerCooldown.class);
        }

        @SubscribeEvent
        public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event)
        {
            // The isPresent check stops a second provider from being added under the same
            // srsl:properties key when the entity already exposes the capability.
            if (event.getObject() instanceof Player player && !player.getCapability(PCDPro.P_I_CD).isPresent())
                event.addCapability(new ResourceLocation(SRSL.MOD_ID, "properties"), new PCDPro());
        }

        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event)
        {
            if (event.getEntity() instanceof ServerPlayer player)
            {
                // The original entity's capabilities are invalidated once it is removed. They must
                // be revived before being read, or the lookup below finds nothing and the
                // cooldowns are lost.
                event.getOriginal().reviveCaps();
                player.getCapability(PCDPro.P_I_CD).ifPresent(newStore -> event.getOriginal().getCapability(PCDPro.P_I_CD).ifPresent(newStore::copyFrom));
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event)
        {
            // Player ticks fire in both START and END phases on both sides, so keeping only the
            // server END phase makes subCD run once per tick.
            if (event.side == LogicalSide.SERVER && event.player instanceof ServerPlayer player && event.phase == TickEvent.Phase.END)
                player.getCapability(PCDPro.P_I_CD).ifPresent(PlayerCooldown::subCD);
        }
    }
}
