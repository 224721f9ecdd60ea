/*
 * Splits sword hits on mobs by m_6336_(). Mobs of type f_21641_ are counted toward a kill through
 * numbered tags, and every other mob gets a copy of YAN_LING. Only the server side acts, and super
 * runs after either branch.
 */
package dev.zaldevex.mc.srsl.enchantment.spirit.sword.zenstick;

import dev.zaldevex.mc.srsl.effect.Effects;
import dev.zaldevex.mc.srsl.enchantment.spirit.sword.SSE;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class ZenStick extends SSE {
    private static final MobEffectInstance YAN_LING;

    public ZenStick() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    static {
        // The template, duration 1 tick, amplifier 200: every mob whose type is not f_21641_ gets a
        // copy of it.
        YAN_LING = new MobEffectInstance(Effects.YAN_LING.get(), 1, 200);
    }

    @Override
    public void m_7677_(LivingEntity attacker, @NotNull Entity target, int level) {
        if (!attacker.m_9236_().f_46443_ && target instanceof Mob mob) {
            if (mob.m_6336_() == MobType.f_21641_) {
                int i = 1;
                // 每次命中添加下一个未有的计数标签，第17个标签时击杀目标
                for (; i < 18; i++) {
                    String tag = "chaodulv" + i;
                    if (!target.m_19880_().contains(tag)) {
                        target.m_20049_(tag);
                        break;
                    }
                }
                System.out.println("i" + i);
                // If tags 1 to 17 are already all present, the loop ends with i at 18, so later
                // hits add no tag and do not kill. A gap, such as a missing chaodulv5, is filled
                // first and gives i = 5.
                if (i == 17) target.m_6074_();
            } else {
                mob.m_7292_(new MobEffectInstance(YAN_LING));
            }
        }
        super.m_7677_(attacker, target, level);
    }
}
