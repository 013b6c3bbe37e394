// Stand-in for a placed waystone as the Waystones mod knows it.
package net.blay09.mods.waystones.core;

import net.blay09.mods.waystones.api.IWaystone;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record Waystone(String getName, ResourceKey<Level> getDimension, BlockPos getPos) implements IWaystone {
}
