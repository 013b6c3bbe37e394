// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, stack moves, closing and the sync to the client menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    public final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot data) {
        dataSlots.add(data);
        return data;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * This is empty, whereas Minecraft's removed also gives back the stack held on the cursor.
     */
    public void m_6877_(Player player) { }

    /** On the server, gives each stack of the container back to the player's inventory. */
    protected void m_150411_(Player player, Container container) {
        // Unlike Minecraft, nothing is ever dropped: container stacks shrink in place, and what
        // finds no room stays in the container.
        if (!(player instanceof ServerPlayer)) return;
        List<Slot> inventory = new ArrayList<>();
        for (int i = 0; i < player.inventory.size(); i++) inventory.add(new Slot(player.inventory, i, 0, 0));
        for (int i = 0; i < container.size(); i++) moveInto(container.getItem(i), inventory);
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        List<Slot> range = new ArrayList<>(f_38839_.subList(start, end));
        if (reverse) Collections.reverse(range);
        return moveInto(stack, range);
    }

    /** First tops up slots holding the same item, then fills empty slots that accept it. */
    private static boolean moveInto(ItemStack stack, List<Slot> slots) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < slots.size() && !stack.m_41619_(); i++) {
                Slot slot = slots.get(i);
                ItemStack held = slot.m_7993_();
                int room = stack.m_41720_().maxStackSize - (held.m_41619_() ? 0 : held.m_41613_());
                if (room <= 0) continue;
                // Only the item is compared, whereas Minecraft also requires matching tags before
                // merging.
                if (pass == 0 && !held.m_41619_() && held.m_41720_() == stack.m_41720_()) {
                    int amount = Math.min(room, stack.m_41613_());
                    held.grow(amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(room));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** The per-tick copy to the client's menu; data slots travel as shorts. */
    public void syncTo(AbstractContainerMenu client) {
        for (int i = 0; i < f_38839_.size(); i++) client.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        for (int i = 0; i < dataSlots.size(); i++) client.dataSlots.get(i).m_6422_((short) dataSlots.get(i).m_6501_());
    }
}
