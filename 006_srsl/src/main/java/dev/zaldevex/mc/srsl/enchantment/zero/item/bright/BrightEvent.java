package dev.zaldevex.mc.srsl.enchantment.zero.item.bright;

import dev.zaldevex.mc.srsl.enchantment.NekoEnchantments;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "srsl")
public class BrightEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event){
        if (Bright.ENABLE){
            if (event.player instanceof ServerPlayer serverPlayer){
                if (serverPlayer.m_21205_().getEnchantmentLevel(NekoEnchantments.zi_bright)>0){
                    // The search box is rebuilt every tick, so monsters entering range are picked
                    // up at once.
                    List<Monster> monsters = serverPlayer.m_9236_()
                            .m_45976_(Monster.class,serverPlayer.m_20191_().m_82400_(16));
                    // Nearby monsters run to a random spot away from the player
                    for (Monster monster : monsters){
                        PathNavigation pn = monster.m_21573_();
                        // The 16 and 7 arguments bound the random spot search around the monster.
                        Vec3 vec3 = DefaultRandomPos.m_148407_(monster,16,7,serverPlayer.m_20182_());
                        // A null means no spot was found, and that monster is left as it is this
                        // tick.
                        if (vec3!=null){
                            Path path = pn.m_26524_(vec3.f_82479_,vec3.f_82480_,vec3.f_82481_,0);
                            // The path starts only when the player's m_20275_ to the spot exceeds
                            // m_20280_ to the monster, so a spot that fails this check is not
                            // used.
                            if (serverPlayer.m_20275_(vec3.f_82479_,vec3.f_82480_,vec3.f_82481_)>serverPlayer.m_20280_(monster)){
                                pn.m_26536_(path,2);
                            }
                        }
                    }
                }
            }
        }
    }
}
