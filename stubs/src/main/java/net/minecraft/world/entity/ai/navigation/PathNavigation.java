// Stand-in for the host (Minecraft, SRG names): where a mob is walking to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private Path path;

    /** A path to the position. */
    public Path m_26524_(double x, double y, double z, int accuracy) {
        return new Path(BlockPos.containing(x, y, z));
    }

    /** Starts following the path. */
    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        return path != null;
    }

    public Path getPath() {
        return path;
    }
}
