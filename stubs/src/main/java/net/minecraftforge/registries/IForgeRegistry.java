// Stand-in for Forge's IForgeRegistry: only what the waystonefuel mod and the host call.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    void register(ResourceLocation key, V value);
}
