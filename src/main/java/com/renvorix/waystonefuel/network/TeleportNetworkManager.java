/*
 * Saved data holding a set of relay waystone positions, each paired with its dimension key. get
 * loads or creates a single instance by DATA_NAME from the storage of the fixed level
 * Level.f_46428_, whatever level is passed, so every caller shares one set. load rebuilds the set
 * from a list of compound tags with pos and dim entries, and the save override writes the same
 * shape. addRelay and removeRelay change the set and then call m_77762_.
 */
package com.renvorix.waystonefuel.network;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class TeleportNetworkManager extends SavedData {
    /**
     * Name the data is stored under; changing it leaves previously saved relays unread.
     */
    private static final String DATA_NAME = "waystonefuel_network";

    // Set of relay waystone global positions
    private final Set<GlobalPos> relayStones = new HashSet<>();

    public static TeleportNetworkManager get(ServerLevel level) {
        return level.m_7654_().m_129880_(Level.f_46428_).m_8895_()
                .m_164861_(TeleportNetworkManager::load,
                        TeleportNetworkManager::new,
                        DATA_NAME);
    }

    public static TeleportNetworkManager load(CompoundTag nbt) {
        TeleportNetworkManager manager = new TeleportNetworkManager();
        ListTag relays = nbt.m_128437_("relays", 10); // 10 = CompoundTag
        // An absent relays list reads as empty, so fresh data loads with no relays.
        for (int i = 0; i < relays.size(); i++) {
            CompoundTag tag = relays.m_128728_(i);
            BlockPos pos = NbtUtils.m_129239_(tag.m_128469_("pos"));
            // new ResourceLocation throws on a malformed dim string, which aborts the whole load.
            ResourceKey<Level> dim = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("dim")));
            manager.relayStones.add(new GlobalPos(dim, pos));
        }
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        ListTag relays = new ListTag();
        for (GlobalPos gp : relayStones) {
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("pos", NbtUtils.m_129224_(gp.pos));
            tag.m_128359_("dim", gp.dimension.m_135782_().toString());
            relays.add(tag);
        }
        nbt.m_128365_("relays", relays);
        return nbt;
    }

    /**
     * Adding a position already in the set leaves it unchanged, but m_77762_ is still called.
     */
    public void addRelay(ResourceKey<Level> dimension, BlockPos pos) {
        relayStones.add(new GlobalPos(dimension, pos));
        m_77762_();
    }

    /**
     * Removing a position not in the set is a no-op on the set; m_77762_ is still called.
     */
    public void removeRelay(ResourceKey<Level> dimension, BlockPos pos) {
        relayStones.remove(new GlobalPos(dimension, pos));
        m_77762_();
    }

    /**
     * Callers get the live set itself, so edits made through it are not followed by m_77762_,
     * unlike addRelay and removeRelay.
     */
    public Set<GlobalPos> getRelayStones() {
        return relayStones;
    }

    /**
     * Set element type: equals and hashCode both use dimension and pos, so the same coordinates in
     * two dimensions count as two relays, while a repeat in one dimension is stored once.
     */
    public static class GlobalPos {
        public final ResourceKey<Level> dimension;
        public final BlockPos pos;

        public GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
            this.dimension = dimension;
            this.pos = pos;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GlobalPos that = (GlobalPos) o;
            return dimension.equals(that.dimension) && pos.equals(that.pos);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dimension, pos);
        }
    }
}
