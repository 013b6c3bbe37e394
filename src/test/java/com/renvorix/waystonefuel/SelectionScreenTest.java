/*
 * Checks what the mod draws on the Waystones selection screen and the fuel screen's globe button.
 * Before each test, B is placed 1500 blocks east of A, C 600 blocks east and N in the nether at
 * (100,64,0). The player stands two blocks south of A, and A and B hold 500 energy each. Tests
 * search game.render output for text, colours and positions. The last test checks that packets
 * naming a far position load no chunk.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorix.waystonefuel.client.ClientEnergyData;
import com.renvorix.waystonefuel.client.FuelScreen;
import com.renvorix.waystonefuel.menu.FuelMenu;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.OpenWaystoneMenuPacket;
import com.renvorix.waystonefuel.network.RequestDestinationEnergyPacket;
import com.renvorix.waystonefuel.network.SwitchScreenPacket;

import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.blay09.mods.waystones.item.WarpItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 10 (selection screen overlays), 11 (destination energy) and the fuel screen's 🌐 button of job 6. */
class SelectionScreenTest extends GameTestBase {
    static final BlockPos B = A.offset(1500, 0, 0);

    @BeforeEach
    void placeWaystones() {
        game.placeWaystone(OVERWORLD, A, "A");
        game.placeWaystone(OVERWORLD, B, "B");
        game.placeWaystone(OVERWORLD, A.offset(600, 0, 0), "C");
        game.placeWaystone(NETHER, new BlockPos(100, 64, 0), "N");
        game.moveTo(OVERWORLD, A.offset(0, 0, 2));
        energy(OVERWORLD, A).setEnergy(500);
        energy(OVERWORLD, B).setEnergy(500);
    }

    @Test
    void energyBarCostLabelsAndRefillButtonOpenTheFuelMenu() {
        game.rightClick(A, false);
        String all = String.join("\n", game.render(0, 0));
        assertTrue(all.contains("text \"Ender Energy\" at 182,168 color FF00F5D4"), all);
        assertTrue(all.contains("text \"500/8000\" at 194,179 color FFFFFFFF"), all);
        // B costs 400 and A has 500, so B is drawn in the accent colour. C is 600 blocks away,
        // under the 1000 minimum, and N costs 1460, more than 500, so both are drawn red.
        assertTrue(all.contains("text \"⚡ 400\" at 293,46 color FF00F5D4"), all);
        assertTrue(all.contains("text \"Too close\" at 269,68 color FFFF5555"), all);
        assertTrue(all.contains("text \"⚡ 1460\" at 287,90 color FFFF5555"), all);

        // A dummy destination entry is stored so that the last assert can show that pressing
        // Refill clears the cache.
        ClientEnergyData.setDestinationEnergy("x", 1, 2);
        game.press("Refill");
        assertEquals(A, assertInstanceOf(FuelMenu.class, game.player.containerMenu).getWaystonePos());
        assertInstanceOf(FuelScreen.class, game.client.screen);
        assertNull(ClientEnergyData.getDestinationEnergy("x"));
    }

    @Test
    void warpStoneShowsTheDisclaimerAndAsksForDestinationEnergyOnce() {
        game.hold(new ItemStack(WarpItem.WARP_STONE));
        // The warp stone opens the selection with no source waystone, so a disclaimer replaces the
        // energy bar and the Refill button.
        game.useHeldItem();
        String all = String.join("\n", game.render(0, 0));
        assertTrue(all.contains("\"⚠ Warp Stone\""), all);
        assertFalse(all.contains("Ender Energy") || all.contains("Refill"), all);

        // Buttons start at y 40 and are 22 apart, so 40 + 1·22 + 10 falls inside the second entry,
        // B.
        int overB = 40 + 22 + 10;
        // The first hover sends a request and shows the loading text until the answer arrives.
        assertTrue(String.join("\n", game.render(400, overB)).contains("\"Loading energy...\""));
        // The cached answer still shows 500 after B's energy changes, which proves it was asked
        // for only once.
        energy(OVERWORLD, B).setEnergy(0);
        assertTrue(String.join("\n", game.render(400, overB)).contains("text \"⚡ 500/8000\" at 412,60 color FF00F5D4"));

        game.level(OVERWORLD).setBlock(A, null);
        // y 50 is inside the first entry, A, whose block is now gone. The first render asks for
        // its energy, and the second shows the answer.
        game.render(400, 50);
        assertTrue(String.join("\n", game.render(400, 50)).contains("\"Energy unavailable\""));
    }

    @Test
    void fuelScreenGlobeButtonResendsEnergyAndOpensTheSelection() {
        game.rightClick(A, true);
        // Resetting first shows that the values asserted below came from pressing the globe.
        ClientEnergyData.setEnergy(0, 0, null);
        game.press("🌐");
        assertEquals(500, ClientEnergyData.getCurrentEnergy());
        assertEquals(A, ClientEnergyData.getWaystonePos());
        assertInstanceOf(WaystoneSelectionScreenBase.class, game.client.screen);
    }

    @Test
    void packetsForAFarPositionLoadNoChunk() {
        BlockPos far = new BlockPos(100000, 64, 100000);
        Level level = game.level(OVERWORLD);
        ModMessages.sendToServer(new RequestDestinationEnergyPacket(far, OVERWORLD));
        assertFalse(level.m_46805_(far));
        // A position in an unloaded chunk is answered with -1 instead of being loaded. The cache
        // key is the dimension id, a bar, and far.m_121878_().
        assertEquals(-1, ClientEnergyData.getDestinationEnergy("minecraft:overworld|" + far.m_121878_())[0]);
        ModMessages.sendToServer(new SwitchScreenPacket(far));
        assertFalse(level.m_46805_(far));
        ModMessages.sendToServer(new OpenWaystoneMenuPacket(far));
        assertFalse(level.m_46805_(far));
    }
}
