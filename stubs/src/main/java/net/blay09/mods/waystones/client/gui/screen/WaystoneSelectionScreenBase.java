// Stand-in for the Waystones selection screen: one button per other known waystone; pressing one teleports.
package net.blay09.mods.waystones.client.gui.screen;

import java.util.List;

import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.client.gui.widget.WaystoneButton;
import net.blay09.mods.waystones.core.WarpMode;
import net.blay09.mods.waystones.core.WaystoneTeleportManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class WaystoneSelectionScreenBase extends Screen {
    private final ServerPlayer player;
    private final IWaystone fromWaystone;
    private final WarpMode warpMode;
    private final List<IWaystone> waystones;

    private WaystoneSelectionScreenBase(ServerPlayer player, IWaystone fromWaystone, WarpMode warpMode) {
        super(Component.m_237113_("Waystones"));
        this.player = player;
        this.fromWaystone = fromWaystone;
        this.warpMode = warpMode;
        this.waystones = player.f_8924_.waystones.stream().filter(w -> !w.equals(fromWaystone)).toList();
    }

    public static void open(ServerPlayer player, IWaystone fromWaystone, WarpMode warpMode) {
        Minecraft.m_91087_().setScreen(new WaystoneSelectionScreenBase(player, fromWaystone, warpMode));
    }

    @Override
    protected void m_7856_() {
        for (int i = 0; i < waystones.size(); i++) {
            IWaystone target = waystones.get(i);
            m_142416_(new WaystoneButton(f_96543_ / 2 - 100, 40 + i * 22, target, button -> {
                Minecraft.m_91087_().setScreen(null);
                // The stub teleports directly on the server player. The real screen sends a
                // message to the server when a waystone is chosen.
                WaystoneTeleportManager.teleport(player, fromWaystone, target, warpMode);
            }));
        }
    }
}
