// Stand-in for Minecraft's ServerPlayer: moves load chunks and are mirrored on the client's player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    /**
     * Counts up without wrapping, whereas Minecraft cycles container ids from 1 to 100.
     */
    public int nextContainerId() { return ++containerCounter; }

    @Override
    public void moveTo(Level level, Vec3 position) {
        super.moveTo(level, position);
        level.m_46745_(m_20183_());
        Player local = Minecraft.m_91087_().f_91074_;
        local.moveTo(new Level(level.m_46472_(), true), position);
        local.facing = facing;
    }
}
