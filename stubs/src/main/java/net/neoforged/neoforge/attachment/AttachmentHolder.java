// Stand-in for the host (NeoForge): the data attached to a level, saved and loaded under each type's registry id.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    public <T> boolean hasData(Supplier<AttachmentType<T>> type) {
        return attachments.containsKey(type.get());
    }

    /**
     * The attached value, made from the type's default when there is none yet.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
        return (T) attachments.put(type.get(), data);
    }

    /**
     * Every attachment whose type has a codec, under the type's id, as the host saves a level.
     */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments() {
        CompoundTag out = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.codec == null) return;
            CompoundTag tag = new CompoundTag();
            ((AttachmentType<Object>) type).codec.encode(value, tag);
            out.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), tag);
        });
        return out;
    }

    /**
     * Reads back what serializeAttachments wrote, as the host loads a level.
     */
    public void deserializeAttachments(CompoundTag tag) {
        for (String key : tag.keySet()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.getValue(Identifier.parse(key));
            if (type != null && type.codec != null) tag.getCompound(key).ifPresent(c -> attachments.put(type, type.codec.decode(c)));
        }
    }
}
