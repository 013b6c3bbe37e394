/*
 * Checks that loading the mod registers the fuel menu type under waystonefuel:fuel_menu and logs
 * its common-setup and server-start lines. It also checks that the server config is read from the
 * world's serverconfig folder. The log check reads target/test.log, so that file must be written
 * during the test run.
 */
package com.renvorix.waystonefuel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.network.routing.Pathfinder;
import com.renvorix.waystonefuel.registry.ModMenuTypes;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Jobs 1 (mod loads) and 12 (server config). */
class ModLoadTest extends GameTestBase {
    @Test
    void loaderConstructsTheModRegistersTheMenuAndRunsSetup() throws Exception {
        assertEquals(new ResourceLocation("waystonefuel", "fuel_menu"), ForgeRegistries.MENU_TYPES.getKey(ModMenuTypes.FUEL_MENU.get()));
        String log = Files.readString(Path.of("target/test.log"));
        assertTrue(log.contains("Waystone Fuel Addon: Common Setup Initialized"), log);
        assertTrue(log.contains("Waystone Fuel Addon: Server Starting"), log);
    }

    @Test
    void serverConfigIsReadFromTheWorldAndMissingFileKeepsDefaults() throws Exception {
        Files.createDirectories(worldDir.resolve("serverconfig"));
        // The file sets only three keys, so the next asserts also show that pearlEnergy, which is
        // not written, keeps its default of 300.
        Files.writeString(worldDir.resolve("serverconfig/waystonefuel-server.toml"),
                "[\"Teleport Cost Settings\"]\nminDistance = 0\nbaseCost = 5\n[\"Energy Settings\"]\nmaxEnergy = 900\n");
        Game.start(worldDir);
        assertEquals(0, TeleportConfig.MIN_DISTANCE.get());
        assertEquals(5, TeleportConfig.BASE_COST.get());
        assertEquals(900, TeleportConfig.MAX_ENERGY.get());
        assertEquals(300, TeleportConfig.PEARL_ENERGY.get());
        // With the defaults this trip costs 400, of which 100 is the base, so the distance part is
        // 300. With baseCost 5 and minDistance 0 the cost becomes 5 + 300 = 305.
        assertEquals(305, Pathfinder.calculateRouteCost(OVERWORLD, A, OVERWORLD, A.offset(1500, 0, 0)));

        // A world folder with no config file gives the defaults again, which shows the earlier
        // values were not left behind from the previous start.
        Game.start(worldDir.resolve("elsewhere"));
        assertEquals(1000, TeleportConfig.MIN_DISTANCE.get());
        assertEquals(100, TeleportConfig.BASE_COST.get());
        assertEquals(8000, TeleportConfig.MAX_ENERGY.get());
    }
}
