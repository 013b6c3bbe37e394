/*
 * Holds the deferred item register for the "waystonefuel" namespace, and register attaches it to
 * the given event bus so its entries get registered.
 */
package com.renvorix.waystonefuel.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "waystonefuel");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
