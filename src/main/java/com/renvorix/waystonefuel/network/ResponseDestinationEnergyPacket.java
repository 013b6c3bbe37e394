/*
 * Client-bound reply carrying a waystone's dimension id, position, current energy and maximum
 * energy. Handling stores both numbers in ClientEnergyData under a string key built from the
 * dimension and position. Current energy may be -1, the sender's marker for no data, and is stored
 * unchanged.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.client.ClientEnergyData;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class ResponseDestinationEnergyPacket {
    private final BlockPos destPos;
    private final ResourceLocation dimensionId;
    private final int currentEnergy;
    private final int maxEnergy;

    public ResponseDestinationEnergyPacket(BlockPos destPos, ResourceLocation dimensionId, int currentEnergy, int maxEnergy) {
        this.destPos = destPos;
        this.dimensionId = dimensionId;
        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;
    }

    public ResponseDestinationEnergyPacket(FriendlyByteBuf buf) {
        this.destPos = buf.m_130135_();
        this.dimensionId = buf.m_130281_();
        this.currentEnergy = buf.readInt();
        this.maxEnergy = buf.readInt();
    }

    /**
     * The four fields are written in exactly the order the buffer constructor reads them;
     * reordering either side would garble the id, position or ints.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(destPos);
        buf.m_130085_(dimensionId);
        buf.writeInt(currentEnergy);
        buf.writeInt(maxEnergy);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // On client, store the energy data keyed by dimension and position

            String key = dimensionId.toString() + "|" + destPos.m_121878_();
            ClientEnergyData.setDestinationEnergy(key, currentEnergy, maxEnergy);
        });
        return true;
    }
}
