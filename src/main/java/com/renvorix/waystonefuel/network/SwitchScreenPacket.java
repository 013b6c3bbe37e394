/*
 * Server-bound message that opens the fuel menu for the waystone at a given position. After the
 * sender check, the same range check as OpenWaystoneMenuPacket and a block entity lookup, the
 * handler syncs the block's energy to the player. It then opens a FuelMenu through Forge's
 * NetworkHooks, sending the position along as extra open data.
 */
package com.renvorix.waystonefuel.network;

import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.menu.FuelMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class SwitchScreenPacket {
    private final BlockPos pos;

    public SwitchScreenPacket(BlockPos pos) {
        this.pos = pos;
    }

    public SwitchScreenPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // SECURITY: range check
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64.0D) {
                return;
            }

            BlockEntity be = player.m_9236_().m_7702_(pos);
            if (be == null) return;

            // The sync precedes openScreen, so the energy message is sent ahead of the menu open;
            // without the capability the menu still opens.
            be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).ifPresent(cap -> {
                ModMessages.sendToPlayer(new SyncEnergyPacket(cap.getEnergy(), TeleportConfig.MAX_ENERGY.get(), pos), player);
            });
            // The anonymous provider captures pos, so the server-side menu is bound to the
            // requested block.
            NetworkHooks.openScreen(player, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    // The title is a literal component, not a translation key, so it shows the
                    // same text in every language.
                    return Component.m_237113_("Waystone Fuel");
                }

                @Override
                public AbstractContainerMenu m_7208_(int windowId, Inventory playerInv, Player player) {
                    return new FuelMenu(windowId, playerInv, pos);
                }
            }, buf -> {
                buf.m_130064_(pos);
            });
        });
        return true;
    }
}
