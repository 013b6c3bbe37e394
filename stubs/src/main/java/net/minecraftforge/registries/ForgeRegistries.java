// Stand-in for Forge's ForgeRegistries: only the registries the waystonefuel mod uses.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new Registry<>();
    public static final IForgeRegistry<BlockEntityType> BLOCK_ENTITY_TYPES = new Registry<>();

    /**
     * Keeps only value-to-key entries; Forge's registries also look up a value by its key.
     */
    private static class Registry<V> implements IForgeRegistry<V> {
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        @Override
        public ResourceLocation getKey(V value) { return keys.get(value); }

        @Override
        public void register(ResourceLocation key, V value) { keys.put(value, key); }
    }
}
