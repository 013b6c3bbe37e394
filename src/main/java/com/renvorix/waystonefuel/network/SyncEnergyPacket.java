/*
 * Carries a waystone's current energy, its maximum and its position from server to client, where
 * the handler stores them in ClientEnergyData. The reading constructor must take the fields in the
 * order toBytes writes them: energy, then maxEnergy, then position. Changing one side alone
 * corrupts the position.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.client.ClientEnergyData;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncEnergyPacket {
    private final int energy;
    private final int maxEnergy;
    private final BlockPos pos;

    public SyncEnergyPacket(int energy, int maxEnergy, BlockPos pos) {
        this.energy = energy;
        this.maxEnergy = maxEnergy;
        this.pos = pos;
    }

    public SyncEnergyPacket(FriendlyByteBuf buf) {
        this.energy = buf.readInt();
        this.maxEnergy = buf.readInt();
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(energy);
        buf.writeInt(maxEnergy);
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        // Packets arrive off the game thread, so enqueueWork defers the store to the client's main
        // thread.
        NetworkEvent.Context context = supplier.get();
        // On client, remember the energy of the waystone that was last clicked
        context.enqueueWork(() -> ClientEnergyData.setEnergy(energy, maxEnergy, pos));
        return true;
    }
}
