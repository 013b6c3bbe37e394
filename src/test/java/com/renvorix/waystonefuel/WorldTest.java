/*
 * Checks that both halves of a waystone get an energy store, starting at 0, and that other block
 * entities get none. It also checks that WaystoneHelper.getLowerPos maps an upper half to the
 * block below and returns other positions unchanged, and that the lower half's energy survives
 * save and reload. Finally it checks that TeleportNetworkManager keeps relays per dimension in one
 * store, reached from any level and rebuilt from saved data.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.network.TeleportNetworkManager;
import com.renvorix.waystonefuel.util.WaystoneHelper;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Jobs 2 (energy on every waystone) and 13 (relay registry). */
class WorldTest extends GameTestBase {
    @Test
    void waystoneHalvesGetEnergyThatSurvivesSaveAndReload() {
        game.placeWaystone(OVERWORLD, A, "A");
        assertEquals(0, energy(OVERWORLD, A).getEnergy());
        assertEquals(0, energy(OVERWORLD, A.offset(0, 1, 0)).getEnergy());

        // Registering a chest type gives the test a block entity that is not a waystone.
        BlockEntityType chest = new BlockEntityType();
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("minecraft", "chest"), chest);
        ServerLevel level = game.level(OVERWORLD);
        BlockPos chestPos = new BlockPos(5, 64, 5);
        level.setBlock(chestPos, new BlockState(new Block(chest), Map.of()));
        assertFalse(level.m_7702_(chestPos).getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).isPresent());

        assertEquals(A, WaystoneHelper.getLowerPos(level, A.offset(0, 1, 0)));
        assertEquals(A, WaystoneHelper.getLowerPos(level, A));
        // A position that is not an upper waystone half comes back as it is.
        assertEquals(chestPos, WaystoneHelper.getLowerPos(level, chestPos));

        energy(OVERWORLD, A).setEnergy(1234);
        game.saveAndReload();
        assertEquals(1234, energy(OVERWORLD, A).getEnergy());
        // Each half has its own store, and only the lower one was given 1234.
        assertEquals(0, energy(OVERWORLD, A.offset(0, 1, 0)).getEnergy());
    }

    @Test
    void relaysAreKeptPerDimensionInTheOverworldStorage() {
        BlockPos p1 = new BlockPos(10, 70, -3);
        BlockPos p2 = new BlockPos(-40, 12, 99);
        TeleportNetworkManager manager = TeleportNetworkManager.get(game.level(NETHER));
        // The manager is fetched from the nether level yet also takes an overworld relay. p2 is
        // removed again, so only the nether relay should be saved.
        manager.addRelay(NETHER, p1);
        manager.addRelay(OVERWORLD, p2);
        manager.removeRelay(OVERWORLD, p2);
        game.saveAndReload();

        TeleportNetworkManager reloaded = TeleportNetworkManager.get(game.level(OVERWORLD));
        assertEquals(Set.of(new TeleportNetworkManager.GlobalPos(NETHER, p1)), reloaded.getRelayStones());
        // A new instance after reload shows the relays were read back from saved data rather than
        // from the live object.
        assertNotSame(manager, reloaded);
        // The nether level gives a manager equal to the overworld's, so both levels use the same
        // store.
        assertEquals(reloaded, TeleportNetworkManager.get(game.level(NETHER)));
    }
}
