// Stand-in for the host (Minecraft): a level holding its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level extends AttachmentHolder {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    private final ResourceKey<Level> dimension;
    public final boolean f_46443_;
    private final RandomSource random = RandomSource.create();
    private final List<Entity> entities = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * Always null here, even for a level that is not client-side, unlike Minecraft, where a server
     * level returns its server.
     */
    public MinecraftServer getServer() {
        return null;
    }

    /**
     * Adds the entity to this level unless a listener cancels its EntityJoinLevelEvent.
     */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** The entities of the class whose position is in the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Only each entity's position point is tested against the box, unlike Minecraft, which
        // takes entities whose bounding box meets it.
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
    }

    public List<? extends Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }
}
