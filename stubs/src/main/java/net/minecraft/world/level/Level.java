// Stand-in for Minecraft's Level: block states, block entities, loaded chunks (a server read loads one) and played sounds of one dimension.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    private static final BlockState AIR = new BlockState(new Block(null), Map.of());

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Set<Long> loadedChunks = new HashSet<>();
    public final List<String> sounds = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public BlockState m_8055_(BlockPos pos) {
        if (!f_46443_) m_46745_(pos);
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        if (!f_46443_) m_46745_(pos);
        return blockEntities.get(pos);
    }

    /** Sets the block at pos (null removes it) and gives it a new block entity when its block has one. */
    public void setBlock(BlockPos pos, BlockState state) {
        m_46745_(pos);
        blockEntities.remove(pos);
        states.remove(pos);
        // A null state removes the block here, whereas Minecraft expects an air state instead.
        if (state == null) return;
        states.put(pos, state);
        if (state.block().entityType != null) blockEntities.put(pos, new BlockEntity(state.block().entityType));
    }

    public boolean m_46805_(BlockPos pos) { return loadedChunks.contains(chunk(pos)); }

    public void m_46745_(BlockPos pos) { loadedChunks.add(chunk(pos)); }

    private static long chunk(BlockPos pos) {
        return ((long) (pos.x() >> 4) << 32) | ((pos.z() >> 4) & 0xFFFFFFFFL);
    }

    /**
     * This only records the sound name and position, whereas Minecraft sends the sound to players
     * nearby. The excluded player, source, volume and pitch are ignored.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(String.format("%s at %.1f,%.1f,%.1f", sound.location(), x, y, z));
    }
}
