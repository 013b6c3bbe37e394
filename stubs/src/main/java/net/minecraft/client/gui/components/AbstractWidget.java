// Stand-in for Minecraft's AbstractWidget: bounds, label, hover and tooltip.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /**
     * Bounds are fixed at construction here; Minecraft's AbstractWidget has setters to move and
     * resize.
     */
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private boolean isHovered;
    Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public int m_93694_() { return height; }

    public boolean m_274382_() { return isHovered; }

    public Component getMessage() { return message; }

    /**
     * Takes no mouse position, unlike Minecraft's onClick(double, double).
     */
    public abstract void onClick();

    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        Font font = Minecraft.m_91087_().f_91062_;
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        graphics.m_280509_(x, y, x + width, y + height, isHovered ? 0xFFA0A0A0 : 0xFF6F6F6F);
        graphics.m_280614_(font, message, x + (width - font.m_92895_(message.getString())) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
        if (isHovered && tooltip != null) graphics.m_280614_(font, tooltip.message, mouseX + 12, mouseY - 12, 0xFFFFFFFF, true);
    }
}
