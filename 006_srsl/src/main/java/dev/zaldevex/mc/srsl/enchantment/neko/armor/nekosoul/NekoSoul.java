/*
 * Very rare single-level enchantment that spends souls stored in stack tags to heal a server
 * player. NekoSoulEvent adds the souls; when m_7675_ runs, the first m_6168_ stack holding at
 * least consume souls loses that many and the player heals by quota times m_21233_. ENABLE,
 * consume and quota come from the config.
 */
package dev.zaldevex.mc.srsl.enchantment.neko.armor.nekosoul;

import dev.zaldevex.mc.srsl.config.enchantments$config.EnchantmentsConfig;
import dev.zaldevex.mc.srsl.enchantment.EnchantmentRegister;
import dev.zaldevex.mc.srsl.enchantment.neko.armor.NekoEA;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class NekoSoul extends NekoEA {
    public static final boolean ENABLE = EnchantmentsConfig.INSTANCE.isEnable(EnchantmentRegister.NEKO_SOUL);
    /**
     * consume is compared as a float but subtracted truncated to int, so a value like 2.5 needs 3
     * souls yet removes only 2.
     */
    private final float consume = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.NEKO_SOUL,"consume");
    private final float quota = EnchantmentsConfig.INSTANCE.getValue(EnchantmentRegister.NEKO_SOUL,"quota");
    public static final String ENCHANTMENT_KEY_SOUL = "soul";

    public NekoSoul() {
        super(Enchantment.Rarity.VERY_RARE);
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem || super.m_6081_(stack);
    }

    @Override
    public void m_7675_(LivingEntity target, @NotNull Entity attacker, int level) {
        if(!target.m_9236_().f_46443_ && target instanceof ServerPlayer serverPlayer){
            // Souls are read from the m_6168_ stacks, where NekoSoulEvent gathers them; the first
            // holding enough is spent.
            for(ItemStack armorStack : serverPlayer.m_6168_()){
                // Skips f_41852_ stacks and stacks with no m_41783_ compound, since the soul count
                // lives there.
                if(armorStack.m_41720_() != Items.f_41852_ && (armorStack.m_41783_() != null)){
                    int souls =  armorStack.m_41783_().m_128451_(ENCHANTMENT_KEY_SOUL);
                    // Spend the stored souls to heal a share of the max health
                    if(souls >= consume){
                        souls -= (int) consume;
                        // e.g. m_21233_ of 20 and quota 0.25 heals 5.
                        serverPlayer.m_5634_(serverPlayer.m_21233_() * quota);
                        armorStack.m_41783_().m_128405_(ENCHANTMENT_KEY_SOUL,souls);
                        // Stops after one payment so a single call never spends souls from two
                        // pieces.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public int m_6586_() {
        return 1;
    }
}
