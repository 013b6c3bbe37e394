/*
 * Computes an integer teleport cost from config values: a base cost plus the distance divided by a
 * unit and multiplied by a per-unit cost, with a penalty and horizontal scaling added when the
 * dimensions differ.
 */
package com.renvorix.waystonefuel.network.routing;

import com.renvorix.waystonefuel.config.TeleportConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class Pathfinder {
    
    public static int calculateRouteCost(ResourceKey<Level> startDim, BlockPos startPos, ResourceKey<Level> endDim, BlockPos endPos) {
        int baseCost = TeleportConfig.BASE_COST.get();
        int distanceCost = TeleportConfig.DISTANCE_COST.get();
        int distanceUnit = TeleportConfig.DISTANCE_UNIT.get();
        
        // Same dimension cost calculation
        if (startDim.equals(endDim)) {
            double dist = Math.sqrt(startPos.m_123331_(endPos));
            // The fractional part is cut off, so base 10, unit 16, per-unit cost 2 and distance
            // 100 give 10 + (int)(6.25 * 2) = 22.
            return baseCost + (int) ((dist / distanceUnit) * distanceCost);
        }
        
        // Cross dimension cost calculation; horizontal coordinates in that dimension are scaled by 8
        double x1 = startDim.equals(Level.f_46429_) ? startPos.m_123341_() * 8.0 : startPos.m_123341_();
        double z1 = startDim.equals(Level.f_46429_) ? startPos.m_123343_() * 8.0 : startPos.m_123343_();
        double y1 = startPos.m_123342_();

        double x2 = endDim.equals(Level.f_46429_) ? endPos.m_123341_() * 8.0 : endPos.m_123341_();
        double z2 = endDim.equals(Level.f_46429_) ? endPos.m_123343_() * 8.0 : endPos.m_123343_();
        double y2 = endPos.m_123342_();

        double dx = x1 - x2, dy = y1 - y2, dz = z1 - z2;
        double scaledDist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        
        int penalty = TeleportConfig.CROSS_DIMENSION_PENALTY.get();
        return baseCost + penalty + (int) ((scaledDist / distanceUnit) * distanceCost);
    }
}
