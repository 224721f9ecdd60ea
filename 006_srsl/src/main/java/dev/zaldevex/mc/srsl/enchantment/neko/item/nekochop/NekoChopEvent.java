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
     * Order must match the indices returned by getA; the a < 6 guard relies on this array holding
     * six entries.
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
            // Only kills credited to a ServerPlayer count, and the level comes from the m_21205_
            // stack alone.
            if((NekoChop.ENABLE) && event.getSource().m_7639_() instanceof ServerPlayer player ){
                Entity de = event.getEntity();
                if(de != null){
                    int a = getA(de);
                    int lvl = player.m_21205_().getEnchantmentLevel(NekoEnchantments.ni_chop);
                    // Chance is lvl * 15 against the roll from 1 to 100: level 2 drops on rolls up
                    // to 29, level 7 or more gives 105 and always drops.
                    if(lvl > 0 && lvl * 15 > _Math.RD.getIntRandomNumber(1,100)){
                        if(a > -1 && a < 6){
                            // The same MOB_HEAD entries serve every kill, so the result of
                            // m_41777_ is dropped instead of the array element.
                            de.m_19983_(MOB_HEAD[a].m_41777_());
                        }
                    }
                }
            }
        }
    }
    // Index into MOB_HEAD for the killed entity, -1 if it has no head
    private static int getA(Entity de){
        // Checks are not exclusive: a later match overwrites an earlier one, and subclasses of
        // these types match too.
        int a = -1;
        if(de instanceof Creeper){
            a = 0;
        }
        if(de instanceof EnderDragon){
            a = 1;
        }
        if(de instanceof Zombie){
            a = 2;
        }
        if(de instanceof Piglin){
            a = 3;
        }
        if(de instanceof WitherSkeleton)
            a = 4;
        if(de instanceof Skeleton)
            a = 5;
        return a;
    }
}
