/*
 * Defines a Forge config spec in two named sections: one holds the teleport cost values and the
 * other holds the energy capacity and the energy per pearl. Everything is declared in one static
 * block, so SPEC is complete only once this class is initialised. ModEvents and FuelMenu read
 * MAX_ENERGY and PEARL_ENERGY through get().
 */
package com.renvorix.waystonefuel.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class TeleportConfig {

    public static final ForgeConfigSpec.Builder BUILDER =
            new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> BASE_COST;
    public static final ForgeConfigSpec.ConfigValue<Integer> DISTANCE_COST;
    public static final ForgeConfigSpec.ConfigValue<Integer> DISTANCE_UNIT;

    public static final ForgeConfigSpec.ConfigValue<Integer> CROSS_DIMENSION_PENALTY;
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_DISTANCE;

    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_ENERGY;
    public static final ForgeConfigSpec.ConfigValue<Integer> PEARL_ENERGY;

    static {

        // Each push opens a named section, and its matching pop must come before the next push or
        // the energy keys would nest inside this section.
        BUILDER.push("Teleport Cost Settings");

        BASE_COST = BUILDER
                .comment("Base cost in Ender Energy for any teleport")
                .define("baseCost", 100);

        DISTANCE_COST = BUILDER
                .comment("Additional cost per distance unit")
                .define("distanceCost", 20);

        DISTANCE_UNIT = BUILDER
                .comment("Number of blocks per distance unit")
                .define("distanceUnit", 100);

        CROSS_DIMENSION_PENALTY = BUILDER
                .comment("Extra base penalty for cross-dimension teleports")
                .define("crossDimensionPenalty", 1200);

        // A plain define applies no range, so any integer is accepted here; the comment gives 0 as
        // the value that turns the check off.
        MIN_DISTANCE = BUILDER
                .comment("Minimum distance in meters/blocks required between Waystones to allow teleportation (0 to disable)")
                .define("minDistance", 1000);

        BUILDER.pop();

        BUILDER.push("Energy Settings");

        MAX_ENERGY = BUILDER
                .comment("Maximum Ender Energy a Waystone can hold")
                .define("maxEnergy", 8000);

        PEARL_ENERGY = BUILDER
                .comment("Energy gained per Ender Pearl")
                .define("pearlEnergy", 300);

        BUILDER.pop();

        // SPEC holds only the entries defined before this call, so it must stay the last step of
        // the static block.
        SPEC = BUILDER.build();
    }
}
