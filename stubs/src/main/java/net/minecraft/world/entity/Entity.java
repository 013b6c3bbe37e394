// Stand-in for Minecraft's Entity: its level, position, facing and sneaking.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private Level level;
    private Vec3 position = new Vec3(0.5, 64, 0.5);
    public Direction facing = Direction.NORTH;
    public boolean shiftKeyDown;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }

    public double m_20275_(double x, double y, double z) {
        double dx = position.x() - x, dy = position.y() - y, dz = position.z() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Returns the stored field, whereas Minecraft works the direction out from the entity's yaw.
     */
    public Direction m_6350_() { return facing; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void moveTo(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }
}
