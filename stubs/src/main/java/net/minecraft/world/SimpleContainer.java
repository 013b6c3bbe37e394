// Stand-in for Minecraft's SimpleContainer: a fixed row of item stacks.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int size() { return items.length; }

    /**
     * An out-of-range index throws here, whereas Minecraft gives the empty stack.
     */
    @Override
    public ItemStack getItem(int index) { return items[index]; }

    @Override
    public void setItem(int index, ItemStack stack) { items[index] = stack; }
}
