/*
 * Tests opening, refuelling and drawing the fuel menu. Before each test a waystone is placed at A
 * and its upper half is right-clicked with the sneak flag, so every test starts with a FuelMenu
 * for A open on the server player. menu() reads that server menu, and game.client gives the client
 * copy and screen. The tests check that a pearl in slot 0 becomes energy and how a full store,
 * other items, shift-clicks and walking away are handled. They also check what the screen draws.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorix.waystonefuel.client.FuelScreen;
import com.renvorix.waystonefuel.menu.FuelMenu;

import net.blay09.mods.waystones.item.WarpItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 4 (open the fuel menu), 5 (refuel) and 6 (fuel screen). */
class FuelMenuTest extends GameTestBase {
    @BeforeEach
    void openFuelMenuFromTheUpperHalf() {
        game.placeWaystone(OVERWORLD, A, "A");
        // Clicking the upper half, one block above A, lets the tests check that the menu still
        // reports the lower position A.
        game.rightClick(A.offset(0, 1, 0), true);
    }

    FuelMenu menu() { return (FuelMenu) game.player.containerMenu; }

    @Test
    void sneakRightClickOpensTheFuelMenuOnBothSidesInsteadOfTheSelection() {
        assertEquals(A, menu().getWaystonePos());
        assertInstanceOf(FuelScreen.class, game.client.screen);
        assertEquals(A, assertInstanceOf(FuelMenu.class, game.client.f_91074_.containerMenu).getWaystonePos());
    }

    @Test
    void aPearlInTheFuelSlotIsBurnedAndTheEnergyReachesTheClientMenu() {
        // Of the three pearls only one burns, for the default 300 energy, and two stay in the
        // slot.
        assertTrue(game.putInSlot(0, new ItemStack(Items.f_42584_, 3)));
        assertEquals(300, energy(OVERWORLD, A).getEnergy());
        assertEquals(2, menu().m_38853_(0).m_7993_().m_41613_());
        // One tick lets the synced energy reach the client's menu.
        game.tick();
        FuelMenu client = (FuelMenu) game.client.f_91074_.containerMenu;
        assertEquals(300, client.getEnergy());
        // 8000 is the default maximum energy.
        assertEquals(8000, client.getMaxEnergy());
    }

    @Test
    void fullStoresOtherItemsShiftClicksAndDistanceAreHandled() {
        // A warp stone is not fuel, so the slot refuses it.
        assertFalse(game.putInSlot(0, new ItemStack(WarpItem.WARP_STONE)));

        // 7800 + 300 would exceed the 8000 maximum, so no pearl burns and both stay.
        energy(OVERWORLD, A).setEnergy(7800);
        game.putInSlot(0, new ItemStack(Items.f_42584_, 2));
        assertEquals(7800, energy(OVERWORLD, A).getEnergy());
        assertEquals(2, menu().m_38853_(0).m_7993_().m_41613_());
        // Shift-clicking slot 0 moves both pearls into the player's inventory at index 8.
        game.shiftClick(0);
        assertTrue(menu().m_38853_(0).m_7993_().m_41619_());
        assertEquals(2, game.player.inventory.getItem(8).m_41613_());

        energy(OVERWORLD, A).setEnergy(0);
        game.hold(new ItemStack(Items.f_42584_, 4));
        // Menu slot 28 holds the four held pearls. Shift-clicking moves all of them to slot 0,
        // where one burns (0 to 300) and three stay, which empties the hand.
        game.shiftClick(28);
        assertEquals(300, energy(OVERWORLD, A).getEnergy());
        assertEquals(3, menu().m_38853_(0).m_7993_().m_41613_());
        assertTrue(game.player.m_21205_().m_41619_());

        // Moving nine blocks away closes the menu on both sides. The three pearls left in slot 0
        // go back to inventory index 8, so 2 + 3 = 5.
        game.moveTo(OVERWORLD, A.offset(9, 0, 0));
        game.tick();
        assertNull(game.player.containerMenu);
        assertNull(game.client.screen);
        assertEquals(5, game.player.inventory.getItem(8).m_41613_());
    }

    @Test
    void fuelScreenDrawsTitleEnergyBarAndTheFadedPearlOnlyWhileTheSlotIsEmpty() {
        energy(OVERWORLD, A).setEnergy(300);
        // Reopening after the energy was set to 300 makes the screen start from that value.
        game.rightClick(A, true);
        game.tick();
        String all = String.join("\n", game.render(0, 0));
        assertTrue(all.contains("\"Waystone Fuel\""), all);
        assertTrue(all.contains("\"Ender Energy\""), all);
        // 300 / 8000 is 3.75%, shown with one decimal as 3.8%.
        assertTrue(all.contains("\"300 / 8000 (3.8%)\""), all);
        assertTrue(all.contains("\"Fuel\""), all);
        assertTrue(all.contains("blit minecraft:textures/block/sculk.png at 353,197 size 3x8"), all);
        // While the slot is empty, a pearl is drawn faded at alpha 0.35 as a hint.
        assertTrue(all.contains("item minecraft:ender_pearl x1 at 465,200 alpha 0.35"), all);

        // One of the two pearls burns (300 to 600) and one stays, so the pearl is now drawn as the
        // real stack at full alpha.
        game.putInSlot(0, new ItemStack(Items.f_42584_, 2));
        game.tick();
        all = String.join("\n", game.render(0, 0));
        assertFalse(all.contains("alpha 0.35"), all);
        assertTrue(all.contains("item minecraft:ender_pearl x1 at 465,200 alpha 1.00"), all);
    }
}
