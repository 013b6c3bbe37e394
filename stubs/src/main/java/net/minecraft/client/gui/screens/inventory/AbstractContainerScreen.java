// Stand-in for Minecraft's AbstractContainerScreen: background, widgets, slot items, labels and slot tooltips.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    /**
     * Labels start at 0 here; Minecraft's constructor puts the title at 8,6 and the inventory
     * label at 8, imageHeight - 94.
     */
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected final T f_97732_;
    private int leftPos;
    private int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - f_97726_) / 2;
        topPos = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected abstract void m_280003_(GuiGraphics graphics, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.translate(leftPos, topPos);
        for (Slot slot : f_97732_.f_38839_) if (slot.m_6657_()) graphics.m_280480_(slot.m_7993_(), slot.x, slot.y);
        m_280003_(graphics, mouseX, mouseY);
        graphics.translate(-leftPos, -topPos);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        int x = mouseX - leftPos, y = mouseY - topPos;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_() && x >= slot.x && y >= slot.y && x < slot.x + 16 && y < slot.y + 16) {
                // Shows the registry id, where Minecraft lists the item's tooltip lines.
                String name = String.valueOf(ForgeRegistries.ITEMS.getKey(slot.m_7993_().m_41720_()));
                graphics.m_280614_(f_96547_, Component.m_237113_(name), mouseX + 12, mouseY - 12, 0xFFFFFFFF, true);
            }
        }
    }
}
