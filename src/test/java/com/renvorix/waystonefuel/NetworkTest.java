/*
 * Checks two client-facing flows. Right-clicking a waystone's upper half sends the lower half's
 * energy into ClientEnergyData, and the normal selection screen still opens. A ShowActionBarPacket
 * shows translated text coloured letter by letter in purple hues, and the message clears after its
 * tick count.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorix.waystonefuel.client.ClientEnergyData;
import com.renvorix.waystonefuel.client.ClientEvents;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.ShowActionBarPacket;

import java.awt.Color;

import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import org.junit.jupiter.api.Test;

/** Jobs 3 (right-click sync) and 9 (action-bar message). */
class NetworkTest extends GameTestBase {
    @Test
    void rightClickOnTheUpperHalfSyncsTheLowerHalfsEnergyAndStillOpensTheSelection() {
        game.placeWaystone(OVERWORLD, A, "A");
        game.placeWaystone(OVERWORLD, A.offset(1500, 0, 0), "B");
        energy(OVERWORLD, A).setEnergy(500);
        // Resetting first shows that the values asserted below came from this click.
        ClientEnergyData.setEnergy(0, 0, null);
        // The false flag means no sneak, so the selection screen opens rather than the fuel menu.
        game.rightClick(A.offset(0, 1, 0), false);
        assertEquals(500, ClientEnergyData.getCurrentEnergy());
        assertEquals(8000, ClientEnergyData.getMaxEnergy());
        assertEquals(A, ClientEnergyData.getWaystonePos());
        assertInstanceOf(WaystoneSelectionScreenBase.class, game.client.screen);
    }

    @Test
    void actionBarShowsThePurpleTextForItsTicksThenClears() {
        // The two arguments fill in the required distance (1000) and the actual distance (49).
        Component text = Component.m_237110_("message.waystonefuel.too_close", 1000, 49);
        ModMessages.sendToPlayer(new ShowActionBarPacket(text, 90), game.player);
        game.tick();
        MutableComponent shown = (MutableComponent) game.client.f_91065_.overlayMessage;
        String english = "Too close to teleport: waystones must be 1000 blocks apart (this one is 49)";
        assertEquals(english, shown.getString());
        // Each character is its own sibling, so each one carries its own colour.
        assertEquals(english.length(), shown.getSiblings().size());
        for (Component letter : shown.getSiblings()) {
            int rgb = ((MutableComponent) letter).getStyle().color().value();
            // The hue runs from 0 to 1. The range 0.70 to 0.82 is about 252° to 295°, the
            // violet-purple band.
            float hue = Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null)[0];
            assertTrue(hue > 0.70f && hue < 0.82f, "hue " + hue);
        }
        // The tick above plus 89 more makes 90 ticks in all, the duration given in the packet,
        // after which no message is active.
        for (int i = 1; i < 90; i++) game.tick();
        assertNull(ClientEvents.activeOverlayMessage);
        // Clearing the HUD field by hand checks that a later tick does not put the expired message
        // back.
        game.client.f_91065_.overlayMessage = null;
        game.tick();
        assertNull(game.client.f_91065_.overlayMessage);
    }
}
