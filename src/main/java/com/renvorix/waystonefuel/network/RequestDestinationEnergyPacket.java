/*
 * Server-bound request for the stored energy of a waystone at a position in a named dimension,
 * answered with a ResponseDestinationEnergyPacket to the same player. The dimension travels as a
 * resource location and is turned back into a level key on the server. The handler finds that
 * level, skips chunks that are not loaded, resolves the lower position via WaystoneHelper and
 * reads the energy capability there. Each path past the sender check replies once, with -1 as
 * current energy when no value is found.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.capability.IWaystoneEnergy;
import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.util.WaystoneHelper;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.NetworkEvent;

public class RequestDestinationEnergyPacket {
    private final BlockPos destPos;
    private final ResourceLocation dimensionId;

    /**
     * Only the location of the dimension key is kept, since that is what goes into the buffer.
     */
    public RequestDestinationEnergyPacket(BlockPos destPos, ResourceKey<Level> dimension) {
        this.destPos = destPos;
        this.dimensionId = dimension.m_135782_();
    }

    public RequestDestinationEnergyPacket(FriendlyByteBuf buf) {
        this.destPos = buf.m_130135_();
        this.dimensionId = buf.m_130281_();
    }

    /**
     * Write order must match the buffer constructor: position first, then dimension id.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(destPos);
        buf.m_130085_(dimensionId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Work is queued rather than run on the network thread, so the level and block entity
        // lookups happen on the server's main thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ResourceKey<Level> dimKey = ResourceKey.m_135785_(
                    Registries.f_256858_,
                    dimensionId
            );
            // The null check below covers a dimension id with no matching level on this server.
            ServerLevel targetLevel = player.f_8924_.m_129880_(dimKey);

            if (targetLevel == null || !targetLevel.m_46805_(destPos)) {
                // unknown dimension, or a chunk that is not loaded (a request loads none) – send -1 as "no energy data" marker
                ModMessages.sendToPlayer(new ResponseDestinationEnergyPacket(destPos, dimensionId, -1, TeleportConfig.MAX_ENERGY.get()), player);
                return;
            }

            // Energy is read at the helper's lower position, but the reply still carries destPos,
            // so the client stores it under the position it asked about.
            BlockPos lowerPos = WaystoneHelper.getLowerPos(targetLevel, destPos);
            BlockEntity be = targetLevel.m_7702_(lowerPos);
            // Current stays -1 when there is no block entity, no capability, or orElse yields
            // null; the maximum always comes from config, not from the block.
            int current = -1;
            int max = TeleportConfig.MAX_ENERGY.get();

            if (be != null) {
                LazyOptional<IWaystoneEnergy> cap = be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY);
                if (cap.isPresent()) {
                    IWaystoneEnergy energyStorage = cap.orElse(null);
                    if (energyStorage != null) {
                        current = energyStorage.getEnergy();
                    }
                }
            }

            ModMessages.sendToPlayer(new ResponseDestinationEnergyPacket(destPos, dimensionId, current, max), player);
        });
        return true;
    }
}
