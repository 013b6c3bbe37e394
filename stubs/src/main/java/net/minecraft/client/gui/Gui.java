// Stand-in for Minecraft's Gui: keeps the action bar message.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage;

    public void m_93063_(Component message, boolean animateColour) { overlayMessage = message; }
}
