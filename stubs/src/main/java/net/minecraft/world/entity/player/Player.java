// Stand-in for Minecraft's Player: inventory, hands and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Inventory inventory = new Inventory(this);
    public ItemStack offhand = ItemStack.f_41583_;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }

    /** The main hand is hotbar slot 0. */
    public ItemStack m_21205_() { return inventory.getItem(0); }

    public ItemStack m_21206_() { return offhand; }
}
