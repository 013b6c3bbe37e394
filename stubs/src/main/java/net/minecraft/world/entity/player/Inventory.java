// Stand-in for Minecraft's player Inventory: 36 slots, hotbar 0 to 8.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** Tops up stacks of the same item, then fills empty slots; what does not fit stays in the stack. */
    public void add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < size() && !stack.m_41619_(); i++) {
                ItemStack held = getItem(i);
                if (pass == 0 && !held.m_41619_() && held.m_41720_() == stack.m_41720_()) {
                    int amount = Math.min(stack.m_41720_().maxStackSize - held.m_41613_(), stack.m_41613_());
                    held.grow(amount);
                    stack.m_41774_(amount);
                } else if (pass == 1 && held.m_41619_()) {
                    setItem(i, stack.split(stack.m_41613_()));
                }
            }
        }
    }
}
