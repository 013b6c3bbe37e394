// Stand-in for the Waystones destination button, labelled with its waystone's name.
package net.blay09.mods.waystones.client.gui.widget;

import net.blay09.mods.waystones.api.IWaystone;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class WaystoneButton extends Button {
    @SuppressWarnings("unused")
    private final IWaystone waystone;

    public WaystoneButton(int x, int y, IWaystone waystone, OnPress onPress) {
        super(x, y, 200, 20, Component.m_237113_(waystone.getName()), onPress);
        this.waystone = waystone;
    }
}
