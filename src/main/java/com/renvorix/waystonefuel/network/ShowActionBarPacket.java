/*
 * Client-bound message that shows a text for a number of ticks: handling copies the component's
 * plain string and the duration into two static fields of ClientEvents, overwriting any message
 * already showing there.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.client.ClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public class ShowActionBarPacket {
    private final Component message;
    private final int durationTicks;

    public ShowActionBarPacket(Component message, int durationTicks) {
        this.message = message;
        this.durationTicks = durationTicks;
    }

    public ShowActionBarPacket(FriendlyByteBuf buf) {
        this.message = buf.m_130238_();
        this.durationTicks = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130083_(message);
        buf.writeInt(durationTicks);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            // Only the string form is kept, so styling in the component is dropped; queuing the
            // work writes both fields on the client's main thread.
            ClientEvents.activeOverlayMessage = message.getString();
            ClientEvents.activeOverlayTicks = durationTicks;
        });
        return true;
    }
}
