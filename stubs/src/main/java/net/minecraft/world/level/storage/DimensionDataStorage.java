// Stand-in for Minecraft's DimensionDataStorage: saved data kept as tags in memory.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag saved;

    public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.contains(n) ? load.apply(saved.m_128469_(n)) : create.get());
    }

    /** Writes the dirty entries over what was saved before. */
    public CompoundTag save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) saved.m_128365_(name, data.m_7176_(new CompoundTag()));
        });
        return saved;
    }
}
