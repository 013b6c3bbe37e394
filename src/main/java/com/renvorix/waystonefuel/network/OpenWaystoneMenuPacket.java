/*
 * Server-bound message carrying one block position; handling it sends the sender the waystone
 * energy of the block entity there, then replays a main-hand use of that block for the player. The
 * position is the only field, written by toBytes and read back by the buffer constructor. The
 * handler queues its work and returns true to mark the message handled.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.config.TeleportConfig;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class OpenWaystoneMenuPacket {
    private final BlockPos pos;

    public OpenWaystoneMenuPacket(BlockPos pos) {
        this.pos = pos;
    }

    public OpenWaystoneMenuPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender the message did not come from a server player, so the queued task
            // does nothing.
            if (player == null) return;

            // SECURITY: range check
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64.0D) {
                return;
            }

            BlockEntity be = player.m_9236_().m_7702_(pos);
            if (be == null) return;

            // The sync is sent before the use call below, so it goes out ahead of anything that
            // call sends; without the capability no sync is sent but the use still runs.
            be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).ifPresent(cap -> {
                ModMessages.sendToPlayer(new SyncEnergyPacket(cap.getEnergy(), TeleportConfig.MAX_ENERGY.get(), pos), player);
            });
            BlockState state = player.m_9236_().m_8055_(pos);
            // A hit result on the up face of pos makes the block's use handling run as if the
            // player had clicked it with the main hand; false marks the hit as not inside the
            // block.
            state.m_60664_(player.m_9236_(), player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        });
        return true;
    }
}
