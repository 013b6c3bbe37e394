// Stand-in for the Waystones TeleportDestination.
package net.blay09.mods.waystones.api;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record TeleportDestination(ServerLevel getLevel, Vec3 getLocation, Direction getDirection) {
}
