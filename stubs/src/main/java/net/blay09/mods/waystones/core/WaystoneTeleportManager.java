// Stand-in for the Waystones teleport: fires the Pre event through Balm, then moves the player.
package net.blay09.mods.waystones.core;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.waystones.api.EventResult;
import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.api.TeleportDestination;
import net.blay09.mods.waystones.api.WaystoneTeleportEvent;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class WaystoneTeleportManager {
    /** The destination is the centre of the block in front of (south of) the target waystone. */
    public static void teleport(ServerPlayer player, IWaystone from, IWaystone target, WarpMode mode) {
        ServerLevel level = player.f_8924_.m_129880_(target.getDimension());
        TeleportDestination destination = new TeleportDestination(level, Vec3.m_82512_(target.getPos().offset(0, 0, 1)), Direction.SOUTH);
        WaystoneTeleportContext context = new WaystoneTeleportContext(player, from, target, destination, mode);
        WaystoneTeleportEvent.Pre event = new WaystoneTeleportEvent.Pre(context);
        Balm.getEvents().fireEvent(event);
        TeleportDestination to = context.getDestination();
        if (to.getLevel() != player.m_9236_() && event.getDimensionalTeleportResult() == EventResult.DENY) return;
        player.facing = to.getDirection();
        player.moveTo(to.getLevel(), to.getLocation());
        if (mode == WarpMode.WARP_SCROLL && event.getConsumeItemResult() != EventResult.DENY) player.m_21205_().m_41774_(1);
    }
}
