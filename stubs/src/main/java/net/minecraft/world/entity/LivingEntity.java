// Stand-in for the host (Minecraft): a living entity with health, absorption, attributes, effects and equipment.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    /**
     * The entity's instance of the attribute, made with the attribute's default value on first use.
     */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // Makes any missing attribute on demand, unlike Minecraft, which gives null for an
        // attribute the entity was not given.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public void heal(float amount) {
        // Posts no heal event, unlike Forge, whose heal lets LivingHealEvent change or cancel the
        // amount.
        if (health > 0) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    /**
     * Posts LivingDeathEvent; unless it is cancelled the health drops to 0.
     */
    public void die(DamageSource source) {
        if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) health = 0;
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public void setAbsorptionAmount(float absorption) {
        this.absorption = Math.max(0, absorption);
    }

    public float getSpeed() {
        return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Replaces any instance of the same effect outright and always reports success, unlike
        // Minecraft, which merges the new instance into the existing one.
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public float m_21223_() {
        return getHealth();
    }

    public float m_21233_() {
        return getMaxHealth();
    }

    public void m_5634_(float amount) {
        heal(amount);
    }

    public float m_6103_() {
        return getAbsorptionAmount();
    }

    public void m_7911_(float absorption) {
        setAbsorptionAmount(absorption);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return addEffect(instance);
    }

    public boolean m_21023_(MobEffect effect) {
        return getActiveEffects().stream().anyMatch(i -> i.getEffect().value() == effect);
    }

    public ItemStack m_21205_() {
        return getMainHandItem();
    }

    /** The stacks in the hands. */
    public Iterable<ItemStack> m_6167_() {
        return List.of(getItemBySlot(EquipmentSlot.MAINHAND), getItemBySlot(EquipmentSlot.OFFHAND));
    }

    /** The stacks worn, feet to head. */
    public Iterable<ItemStack> m_6168_() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    /** Slots 98 and 99 are the hands, 100 to 103 the armour from feet to head. */
    public SlotAccess m_141942_(int slot) {
        // A number outside 98 to 103 throws IndexOutOfBoundsException here, where Minecraft gives
        // an empty slot.
        EquipmentSlot s = List.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD).get(slot - 98);
        return () -> getItemBySlot(s);
    }

    /**
     * The host's hurt: LivingAttackEvent, LivingHurtEvent and LivingDamageEvent on Forge's bus, any
     * of which may cancel it; the damage left comes off the absorption, then the health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || MinecraftForge.EVENT_BUS.post(hurt)) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        // No armour, resistance or invulnerability time lowers the damage first, as it does in
        // Minecraft.
        float absorbed = Math.min(absorption, damage.getAmount());
        absorption -= absorbed;
        setHealth(health - damage.getAmount() + absorbed);
        return true;
    }
}
