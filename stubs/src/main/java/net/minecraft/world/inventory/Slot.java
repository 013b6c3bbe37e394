// Stand-in for Minecraft's Slot: only what the waystonefuel mod and the menus call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() { return f_40218_.getItem(slot); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_5852_(ItemStack stack) {
        f_40218_.setItem(slot, stack);
        m_6654_();
    }

    /**
     * This is empty, whereas Minecraft's Slot passes it on to its container's setChanged.
     */
    public void m_6654_() { }

    public boolean m_5857_(ItemStack stack) { return true; }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
