/*
 * Gives the position to use for a block that may be the upper half of a two-block waystone, so
 * both halves resolve to the same position.
 */
package com.renvorix.waystonefuel.util;

import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class WaystoneHelper {
    
    public static BlockPos getLowerPos(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Blocks without the HALF property, and lower halves, keep the position they came in with.
        if (state.m_61138_(WaystoneBlockBase.HALF) && state.m_61143_(WaystoneBlockBase.HALF) == DoubleBlockHalf.UPPER) {
            return pos.m_7495_();
        }
        return pos;
    }
}
