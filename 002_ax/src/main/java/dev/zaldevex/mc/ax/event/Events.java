/*
 * Wires the suppression state into the game. Each server level carries a Suppress attachment,
 * created when a player first enters that level, and later entity spawns, level ticks and deaths
 * in that level are forwarded to it. Levels that no player has entered have no attachment, so the
 * handlers and debug commands do nothing there. The command tree adds owner-only reload and debug
 * subcommands that act on the command source's level.
 */
package dev.zaldevex.mc.ax.event;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.logging.LogUtils;

import dev.zaldevex.mc.ax.AreaX;
import dev.zaldevex.mc.ax.register.DataRegister;
import dev.zaldevex.mc.ax.suppress.Suppress;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.slf4j.Logger;

@EventBusSubscriber(modid = AreaX.MOD_ID)
public class Events {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void regCommand(RegisterCommandsEvent event) {
        // Builds reload and debug inquiry, point and clear under the mod id; the permission check
        // on the root node covers every subcommand.
        event.getDispatcher().register(
                Commands.literal(AreaX.MOD_ID)
                        .requires(Commands.hasPermission(Commands.LEVEL_OWNERS))
                        .then(
                                Commands.literal("reload").executes(context -> {
                                    // Called on the class, not on a level's attachment, so it
                                    // works even where no level has one.
                                    Suppress.reloadConfig();
                                    context.getSource().sendSuccess(() -> Component.translatable("command." + AreaX.MOD_ID + ".reload.success"), false);
                                    return 1;
                                })
                        )
                        .then(
                                Commands.literal("debug")
                                        .then(
                                                Commands.literal("inquiry").executes(context -> {
                                                    // hasData is checked first so a debug command never
                                                    // creates an attachment through getData. getPlayer
                                                    // gives null when the source is not a player, and
                                                    // that value is passed on as is.
                                                    if (context.getSource().getLevel() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
                                                        serverLevel.getData(DataRegister.SUPPRESS).inquiry(context.getSource().getPlayer());
                                                    }
                                                    return 1;
                                                })
                                        )
                                        .then(
                                                Commands.literal("point").then(
                                                        Commands.argument("point", IntegerArgumentType.integer()).executes(context -> {
                                                            if (context.getSource().getLevel() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
                                                                // The integer argument accepts any value, negatives
                                                                // included, and is passed unchanged along with the
                                                                // invoking player.
                                                                serverLevel.getData(DataRegister.SUPPRESS).point(context.getSource().getPlayer(), IntegerArgumentType.getInteger(context, "point"));
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        .then(
                                                Commands.literal("clear").executes(context -> {
                                                    if (context.getSource().getLevel() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
                                                        serverLevel.getData(DataRegister.SUPPRESS).clear(serverLevel);
                                                    }
                                                    return 1;
                                                })
                                        )
                        )
        );
    }

    /**
     * Highest priority, so the decision to cancel a spawn is made before other listeners see the
     * entity.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLevel(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Players are never cancelled here; the first player into a level gives it a fresh
            // Suppress, and later players keep the existing one.
            if (!serverPlayer.level().hasData(DataRegister.SUPPRESS)) {
                serverPlayer.level().setData(DataRegister.SUPPRESS, new Suppress());
            }
        } else if (event.getEntity() instanceof LivingEntity livingEntity && event.getLevel() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
            Suppress suppress = serverLevel.getData(DataRegister.SUPPRESS);
            // The first onSpawn judges by type and position, and true cancels the join so the
            // entity never enters the level. Only entities that are kept reach the second onSpawn.
            if (suppress.onSpawn(livingEntity.getType(), livingEntity.blockPosition())) {
                event.setCanceled(true);
            } else {
                suppress.onSpawn(event.getEntity());
            }
        }
    }

    @SubscribeEvent
    public static void onTick(LevelTickEvent.Post event) {
        // Post fires after the level has ticked, and only levels with an attachment are ticked.
        if (event.getLevel() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
            serverLevel.getData(DataRegister.SUPPRESS).tick(serverLevel);
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (event.getEntity().level() instanceof ServerLevel serverLevel && serverLevel.hasData(DataRegister.SUPPRESS)) {
            // The damage source's entity is the attacker, which is null for deaths with no causing
            // entity, such as falling.
            serverLevel.getData(DataRegister.SUPPRESS).onKilled(event.getSource().getEntity(), event.getEntity());
        }
    }
}
