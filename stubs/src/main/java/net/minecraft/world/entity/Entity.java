// Stand-in for the host (Minecraft): an entity with its kind, level, position, id and name.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    private Component customName;
    private boolean removed;
    private final Set<String> tags = new HashSet<>();
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    private boolean capabilitiesValid = true;

    /**
     * Posts Forge's AttachCapabilitiesEvent and keeps the providers attached.
     */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.getCapabilities().values());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capabilitiesValid) for (ICapabilityProvider p : capabilities) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Capabilities unavailable, as for a dead player, until revived. */
    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    public Level m_9236_() {
        return level();
    }

    public Set<String> m_19880_() {
        return tags;
    }

    /**
     * Adds tags without limit, unlike Minecraft, which refuses a new tag once the entity holds
     * 1024.
     */
    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    /** Killed: removed from the game. */
    public void m_6074_() {
        discard();
    }

    /** Hurt by the source; only living entities take damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        // Makes a new DamageSources on each call, where Minecraft hands back the level's shared
        // one.
        return new DamageSources();
    }

    /** Drops the stack where this entity stands. */
    public ItemEntity m_19983_(ItemStack stack) {
        // Spawns even an empty stack, unlike Minecraft, which returns null for one.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public AABB m_20191_() {
        // This box has zero size at the position, while Minecraft's box spans the entity's width
        // and height.
        return new AABB(x, y, z, x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public EntityType<?> getType() {
        return type;
    }

    public Holder<EntityType<?>> typeHolder() {
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(type);
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Component getName() {
        return customName != null ? customName : Component.translatable(type.getDescriptionId());
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public void discard() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }
}
