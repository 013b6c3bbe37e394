/*
 * Pins route costs under the default config. A 1500-block overworld trip costs 400. Overworld
 * (0,64,0) to nether (100,64,0) costs 1460 in both directions, so the cost does not depend on
 * which dimension is the source.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvorix.waystonefuel.network.routing.Pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Job 8: route cost with the config defaults. */
class RouteCostTest {
    @Test
    void sameDimensionPaysPerDistanceUnitAndCrossDimensionScalesTheNether() {
        assertEquals(400, Pathfinder.calculateRouteCost(Level.f_46428_, new BlockPos(0, 64, 0), Level.f_46428_, new BlockPos(1500, 64, 0)));
        assertEquals(1460, Pathfinder.calculateRouteCost(Level.f_46428_, new BlockPos(0, 64, 0), Level.f_46429_, new BlockPos(100, 64, 0)));
        assertEquals(1460, Pathfinder.calculateRouteCost(Level.f_46429_, new BlockPos(100, 64, 0), Level.f_46428_, new BlockPos(0, 64, 0)));
    }
}
