// Stand-in for the host (Minecraft): a list of saved-data values.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ListTag implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    public boolean add(Tag tag) {
        return tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    public Tag get(int index) {
        return tags.get(index);
    }

    public Optional<CompoundTag> getCompound(int index) {
        return index < tags.size() && tags.get(index) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return TagParser.write(this);
    }
}
