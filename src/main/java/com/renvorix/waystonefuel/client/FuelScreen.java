/*
 * Container screen for FuelMenu that shows a single fuel slot, a horizontal energy bar with a
 * numeric readout, and a button asking the server to open the waystone destinations menu. Energy
 * values and the waystone position are read from the menu on every frame and every click, so the
 * display follows whatever the menu currently holds. The panel is drawn over the dispenser
 * container texture, with its middle area repainted grey before the slot outline and bar are
 * drawn.
 */
package com.renvorix.waystonefuel.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.renvorix.waystonefuel.menu.FuelMenu;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.OpenWaystoneMenuPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FuelScreen extends AbstractContainerScreen<FuelMenu> {
    private static final ResourceLocation CONTAINER_TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");
    private static final ResourceLocation SCULK_TEXTURE =
            new ResourceLocation("minecraft", "textures/block/sculk.png");

    /**
     * Fixes the panel at 176x166 and sets the label positions that m_280003_ draws at: the title
     * at (8, 6) and the inventory label at (8, 73), relative to the panel's top-left corner.
     */
    public FuelScreen(FuelMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 73;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The panel is centred on screen; the 20x20 button sits at (148, 4) inside it.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        Button destinationsBtn = Button.m_253074_(
                Component.m_237113_("🌐"),
                btn -> {
                    BlockPos waystonePos = this.f_97732_.getWaystonePos();
                    // Don't open waystone menu if position is invalid
                    if (waystonePos == null || waystonePos.equals(BlockPos.f_121853_)) return;
                    ModMessages.sendToServer(new OpenWaystoneMenuPacket(waystonePos));
                }
        ).m_252987_(x + 148, y + 4, 20, 20)
          .m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.waystonefuel.destinations_tooltip")))
          .m_253136_();

        this.m_142416_(destinationsBtn);
    }

    @Override
    public void m_280273_(GuiGraphics graphics) {
        // Skip the default screen background
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Resets the colour first so a tint left by earlier drawing doesn't change the container
        // texture.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(CONTAINER_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // The grey fill covers the texture's middle area, so only the hand-drawn slot and bar
        // appear there.
        graphics.m_280509_(x + 7, y + 16, x + 169, y + 72, 0xFFC6C6C6);

        int slotX = x + 125;
        int slotY = y + 42;

        // Three layered rectangles: a dark 18x18 outline, a white square shifted by one pixel,
        // then grey over all but its last row and column, leaving a white edge on the right and
        // bottom.
        graphics.m_280509_(slotX, slotY, slotX + 18, slotY + 18, 0xFF373737);
        graphics.m_280509_(slotX + 1, slotY + 1, slotX + 18, slotY + 18, 0xFFFFFFFF);
        graphics.m_280509_(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF8B8B8B);

        // While slot 0 gives false for m_6657_, a ghost item at 35% alpha is drawn in it. Blend
        // must be on for the alpha to take effect, and colour and blend are reset afterwards so
        // later drawing is opaque.
        if (this.f_97732_.m_38853_(0) != null && !this.f_97732_.m_38853_(0).m_6657_()) {
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.35f);
            graphics.m_280480_(new ItemStack(Items.f_42584_), x + 126, y + 43);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }

        int barX = x + 14;
        int barY = y + 40;
        int barWidth = 92;
        int barHeight = 8;

        graphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xFF1E293B);
        graphics.m_280509_(barX,     barY,     barX + barWidth,     barY + barHeight,     0xFF090D16);

        int energy = this.f_97732_.getEnergy();
        int maxEnergy = this.f_97732_.getMaxEnergy();

        // The fill spans up to 92 pixels; e.g. 300 of 1200 gives 23. The inner check skips drawing
        // when truncation leaves zero width, e.g. 5 of 1000 gives 0.46, which truncates to 0.
        if (maxEnergy > 0 && energy > 0) {
            float percentage = Math.min(1.0f, (float) energy / maxEnergy);
            int fillWidth = (int) (barWidth * percentage);

            if (fillWidth > 0) {
                graphics.m_280163_(SCULK_TEXTURE, barX, barY, 0.0f, 0.0f, fillWidth, barHeight, 16, 16);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.waystonefuel.title"),
                this.f_97728_, this.f_97729_, 0xFF404040, false);

        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.waystonefuel.inventory"),
                this.f_97730_, this.f_97731_, 0xFF404040, false);

        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.waystonefuel.ender_energy"),
                14, 28, 0xFF008B8B, false);

        int energy = this.f_97732_.getEnergy();
        int maxEnergy = this.f_97732_.getMaxEnergy();
        // The percentage isn't capped, so energy above max shows more than 100%, and a max of 0
        // shows 0.0%; e.g. 300 of 1200 prints "300 / 1200 (25.0%)".
        float percentage = maxEnergy > 0 ? ((float) energy / maxEnergy) * 100 : 0;

        String energyText = String.format("%d / %d (%.1f%%)", energy, maxEnergy, percentage);
        graphics.m_280614_(this.f_96547_, Component.m_237113_(energyText), 14, 52, 0xFF404040, false);

        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.waystonefuel.fuel_slot"),
                108, 30, 0xFF404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super draws the screen first; m_280072_ runs afterwards with the same mouse position, so
        // its output lands on top.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
