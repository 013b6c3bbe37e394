// Stand-in for Forge's NetworkEvent: only its Context.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The server player for a message to the server, null on the client. */
        public ServerPlayer getSender() { return sender; }

        public void enqueueWork(Runnable work) { work.run(); }
    }
}
