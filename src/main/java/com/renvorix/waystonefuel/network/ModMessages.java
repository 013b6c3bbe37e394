/*
 * Builds the mod's network channel and registers six packet types on it: the first three go client
 * to server and the last three go server to client. Each type is bound to its toBytes encoder, its
 * buffer-reading constructor and its handle method. sendToServer and sendToPlayer route through
 * INSTANCE, which stays null until register has run, so register must come first. Packet ids come
 * from a counter in registration order, so both sides must register the same packets in the same
 * order.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.WaystoneFuel;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one packet channel. Each packet is registered with its direction, so a packet sent the
 * wrong way is refused.
 */
public class ModMessages {
    /**
     * The same string is the version this side sends and the one that client and server checks
     * compare against, so a peer with any other string is rejected.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;

    /**
     * Returns 0, 1, 2 and so on in call order, so the first packet registered gets 0.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(WaystoneFuel.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        INSTANCE = net;

        Optional<NetworkDirection> toServer = Optional.of(NetworkDirection.PLAY_TO_SERVER);
        Optional<NetworkDirection> toClient = Optional.of(NetworkDirection.PLAY_TO_CLIENT);

        // The resulting ids are OpenWaystoneMenu 0, SwitchScreen 1, RequestDestinationEnergy 2,
        // SyncEnergy 3, ResponseDestinationEnergy 4 and ShowActionBar 5. Inserting or reordering a
        // line renumbers every packet after it.
        net.registerMessage(id(), OpenWaystoneMenuPacket.class, OpenWaystoneMenuPacket::toBytes, OpenWaystoneMenuPacket::new, OpenWaystoneMenuPacket::handle, toServer);
        net.registerMessage(id(), SwitchScreenPacket.class, SwitchScreenPacket::toBytes, SwitchScreenPacket::new, SwitchScreenPacket::handle, toServer);
        net.registerMessage(id(), RequestDestinationEnergyPacket.class, RequestDestinationEnergyPacket::toBytes, RequestDestinationEnergyPacket::new, RequestDestinationEnergyPacket::handle, toServer);
        net.registerMessage(id(), SyncEnergyPacket.class, SyncEnergyPacket::toBytes, SyncEnergyPacket::new, SyncEnergyPacket::handle, toClient);
        net.registerMessage(id(), ResponseDestinationEnergyPacket.class, ResponseDestinationEnergyPacket::toBytes, ResponseDestinationEnergyPacket::new, ResponseDestinationEnergyPacket::handle, toClient);
        net.registerMessage(id(), ShowActionBarPacket.class, ShowActionBarPacket::toBytes, ShowActionBarPacket::new, ShowActionBarPacket::handle, toClient);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // The PLAYER target delivers the message to this one player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
