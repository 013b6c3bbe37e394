// Stand-in for Minecraft's GuiGraphics: records every draw call as a readable line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Draw calls only append text lines with the offset applied, where Minecraft's GuiGraphics renders
 * to the screen.
 */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private int dx;
    private int dy;

    public void translate(int x, int y) {
        dx += x;
        dy += y;
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" at %d,%d color %08X", text.getString(), x + dx, y + dy, color));
        return font.m_92895_(text.getString());
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d color %08X", x1 + dx, y1 + dy, x2 + dx, y2 + dy, color));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("blit %s at %d,%d size %dx%d", texture, x + dx, y + dy, width, height));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        lines.add(String.format("item %s x%d at %d,%d alpha %.2f", ForgeRegistries.ITEMS.getKey(stack.m_41720_()),
                stack.m_41613_(), x + dx, y + dy, RenderSystem.blend ? RenderSystem.shaderColor[3] : 1f));
    }
}
