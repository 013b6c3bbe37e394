/*
 * Holds the deferred block register for the "waystonefuel" namespace, and register attaches it to
 * the given event bus so its entries get registered.
 */
package com.renvorix.waystonefuel.registry;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "waystonefuel");

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
