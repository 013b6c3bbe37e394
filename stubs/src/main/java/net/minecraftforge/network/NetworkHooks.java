// Stand-in for Forge's NetworkHooks: opens a menu on the server and, from the extra bytes, on the client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        AbstractContainerMenu menu = provider.m_7208_(player.nextContainerId(), player.inventory, player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Player local = Minecraft.m_91087_().f_91074_;
        // The client menu and screen open within this call; Forge sends a packet and opens them
        // when the client receives it.
        local.containerMenu = menu.menuType.create(menu.containerId, local.inventory, data);
        Minecraft.m_91087_().setScreen(MenuScreens.create(menu.menuType, local.containerMenu, local.inventory, provider.m_5446_()));
    }
}
