/*
 * Base for the game-level tests. JUnit runs startGame before each subclass's own @BeforeEach, so
 * game exists by the time those methods place waystones. energy() looks up the energy capability
 * on the block entity at a position and gives null where none is attached.
 */
package com.renvorix.waystonefuel;

import com.renvorix.waystonefuel.capability.IWaystoneEnergy;
import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** Starts a fresh stand-in world with default config before each test. */
abstract class GameTestBase {
    static final ResourceKey<Level> OVERWORLD = Level.f_46428_;
    static final ResourceKey<Level> NETHER = Level.f_46429_;
    static final BlockPos A = new BlockPos(0, 64, 0);

    @TempDir
    Path worldDir;
    Game game;

    @BeforeEach
    void startGame() throws Exception {
        game = Game.start(worldDir);
    }

    IWaystoneEnergy energy(ResourceKey<Level> dimension, BlockPos pos) {
        return game.level(dimension).m_7702_(pos).getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).orElse(null);
    }
}
