// Stand-in for Minecraft's ServerLevel: only what the waystonefuel mod calls, with an in-memory save and reload.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private DimensionDataStorage dataStorage = new DimensionDataStorage(new CompoundTag());

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** Saves every block entity and the saved data to tags, then rebuilds them from those tags alone. */
    public void saveAndReload() {
        Map<BlockPos, CompoundTag> saved = new HashMap<>();
        blockEntities.forEach((pos, be) -> saved.put(pos, be.save()));
        CompoundTag data = dataStorage.save();
        blockEntities.clear();
        loadedChunks.clear();
        saved.forEach((pos, tag) -> {
            BlockEntity be = new BlockEntity(m_8055_(pos).block().entityType);
            be.load(tag);
            blockEntities.put(pos, be);
        });
        dataStorage = new DimensionDataStorage(data);
    }
}
