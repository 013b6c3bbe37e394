// Stand-in for Minecraft's client: local player, action bar, font and current screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public Player f_91074_;
    public final Gui f_91065_ = new Gui();
    public final Font f_91062_ = new Font();
    public Screen screen;
    /** The server side of this client's connection, as in single-player. */
    public ServerPlayer serverPlayer;

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public void setScreen(Screen next) {
        if (screen != null) MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
        screen = next;
        if (next != null) {
            next.init(854, 480);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(next));
        }
    }
}
