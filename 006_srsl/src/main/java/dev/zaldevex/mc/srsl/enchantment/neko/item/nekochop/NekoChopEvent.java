/*
 * Drops a mob head when a server player kills one of six mob kinds while the stack from m_21205_
 * carries ni_chop. getHeadIndex maps the dead entity to a MOB_HEAD slot, the level sets the
 * chance, and the chosen entry is dropped at the entity.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.item.nekochop;

import dev.zaldevex.core.math._Math;
import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class NekoChopEvent {
    /**
     * Order must match the indices returned by getHeadIndex.
     */
    private static final ItemStack[] MOB_HEAD = {
            new ItemStack(Items.f_42682_),
            new ItemStack(Items.f_42683_),
            new ItemStack(Items.f_42681_),
            new ItemStack(Items.f_260451_),
            new ItemStack(Items.f_42679_),
            new ItemStack(Items.f_42678_)
    };
    @Mod.EventBusSubscriber(modid = "srsl")
    public static class NCE{
        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event){
            // Only ENABLE and a ServerPlayer source entity gate this; the killed entity's level is
            // not checked.
            if((NekoChop.ENABLE) && event.getSource().m_7639_() instanceof ServerPlayer player ){
                Entity entity = event.getEntity();
                if(entity != null){
                    int headIndex = getHeadIndex(entity);
                    int lvl = player.m_21205_().getEnchantmentLevel(NekoEnchantments.ni_chop);
                    // The roll must fall below lvl * 15, e.g. level 2 needs a roll under 30.
                    if(lvl > 0 && lvl * 15 > _Math.RD.getIntRandomNumber(1,100)){
                        // The bounds check also turns away -1 for entities getHeadIndex does not
                        // map.
                        if(headIndex > -1 && headIndex < MOB_HEAD.length){
                            // Drops m_41777_ of the entry rather than the shared array element
                            // itself.
                            entity.m_19983_(MOB_HEAD[headIndex].m_41777_());
                        }
                    }
                }
            }
        }
    }
    // Index into MOB_HEAD for the killed entity, -1 if it has no head
    private static int getHeadIndex(Entity entity){
        // Checks run in order and a later match overwrites an earlier one; subclasses match too,
        // so any Zombie subclass gets index 2, and an entity matching none keeps -1.
        int headIndex = -1;
        if(entity instanceof Creeper){
            headIndex = 0;
        }
        if(entity instanceof EnderDragon){
            headIndex = 1;
        }
        if(entity instanceof Zombie){
            headIndex = 2;
        }
        if(entity instanceof Piglin){
            headIndex = 3;
        }
        if(entity instanceof WitherSkeleton)
            headIndex = 4;
        if(entity instanceof Skeleton)
            headIndex = 5;
        return headIndex;
    }
}
