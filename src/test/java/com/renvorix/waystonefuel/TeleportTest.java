/*
 * Checks who pays for a teleport. Each test places A and stands the player two blocks south of it.
 * teleportFromA opens A's selection and presses the target's button. assertRefused checks that the
 * player did not move, which action-bar text appeared and that a fire-extinguish sound played.
 * Waystone-to-waystone trips bill A. Warp scroll trips bill the destination and use up a scroll
 * only on success. The inventory button costs nothing.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorix.waystonefuel.client.ClientEvents;

import net.blay09.mods.waystones.item.WarpItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 7: teleport billing. */
class TeleportTest extends GameTestBase {
    static final BlockPos NEAR_A = A.offset(0, 0, 2);
    static final BlockPos B = A.offset(1500, 0, 0);

    @BeforeEach
    void placeAAndStandBesideIt() {
        game.placeWaystone(OVERWORLD, A, "A");
        game.moveTo(OVERWORLD, NEAR_A);
        // Clearing the static message first means assertRefused sees only this test's message.
        ClientEvents.activeOverlayMessage = null;
    }

    void teleportFromA(String target) {
        game.rightClick(A, false);
        game.press(target);
    }

    void assertRefused(String message) {
        assertEquals(NEAR_A, game.player.m_20183_());
        assertEquals(message, ClientEvents.activeOverlayMessage);
        // 0.5,64.5,2.5 is the centre of NEAR_A, where the refused player still stands.
        assertTrue(game.level(OVERWORLD).sounds.contains("minecraft:block.fire.extinguish at 0.5,64.5,2.5"), game.level(OVERWORLD).sounds.toString());
    }

    @Test
    void theSourceWaystonePaysTheRouteCostUnlessShortOrTooClose() {
        game.placeWaystone(OVERWORLD, B, "B");
        game.placeWaystone(OVERWORLD, A.offset(600, 0, 0), "C");
        game.placeWaystone(NETHER, new BlockPos(100, 64, 0), "N");
        energy(OVERWORLD, A).setEnergy(300);
        teleportFromA("B");
        // A has 300, but the 1500-block trip to B costs 400.
        assertRefused("Not enough Ender Energy in this waystone: needs 400, has 300");

        teleportFromA("C");
        assertRefused("Too close to teleport: waystones must be 1000 blocks apart (this one is 600)");
        // Neither refusal takes any energy from A.
        assertEquals(300, energy(OVERWORLD, A).getEnergy());

        energy(OVERWORLD, A).setEnergy(500);
        teleportFromA("B");
        // Arrival is one block south of B, on both server and client.
        assertEquals(B.offset(0, 0, 1), game.player.m_20183_());
        assertEquals(B.offset(0, 0, 1), game.client.f_91074_.m_20183_());
        assertEquals(100, energy(OVERWORLD, A).getEnergy());

        game.moveTo(OVERWORLD, NEAR_A);
        energy(OVERWORLD, A).setEnergy(2000);
        teleportFromA("N");
        assertEquals(NETHER, game.player.m_9236_().m_46472_());
        // 2000 - 1460 = 540 after the cross-dimension trip.
        assertEquals(540, energy(OVERWORLD, A).getEnergy());
    }

    @Test
    void warpItemsBillTheDestinationAndTheInventoryButtonIsFree() {
        game.placeWaystone(OVERWORLD, B, "B");
        game.hold(new ItemStack(WarpItem.WARP_SCROLL, 2));
        game.useHeldItem();
        game.press("B");
        assertRefused("Not enough Ender Energy in the destination waystone: needs 400, has 0");
        // The refused use keeps both scrolls.
        assertEquals(2, game.player.m_21205_().m_41613_());

        energy(OVERWORLD, B).setEnergy(500);
        game.useHeldItem();
        game.press("B");
        assertEquals(B.offset(0, 0, 1), game.player.m_20183_());
        // 500 - 400 = 100 is billed to B, and one scroll is used up.
        assertEquals(100, energy(OVERWORLD, B).getEnergy());
        assertEquals(1, game.player.m_21205_().m_41613_());

        game.moveTo(OVERWORLD, NEAR_A);
        energy(OVERWORLD, B).setEnergy(0);
        game.openInventoryButton();
        game.press("B");
        // B has 0 energy yet the trip succeeds, so inventory-button trips are free.
        assertEquals(B.offset(0, 0, 1), game.player.m_20183_());
    }
}
