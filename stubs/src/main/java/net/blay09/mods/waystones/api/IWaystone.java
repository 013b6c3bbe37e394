// Stand-in for the Waystones IWaystone: name, dimension and position.
package net.blay09.mods.waystones.api;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public interface IWaystone {
    String getName();

    ResourceKey<Level> getDimension();

    BlockPos getPos();
}
