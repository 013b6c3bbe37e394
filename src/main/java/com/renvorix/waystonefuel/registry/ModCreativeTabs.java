/*
 * Declares a deferred register, keyed by Registries.f_279569_, for creative mode tabs in the
 * "waystonefuel" namespace, and a register method that takes an event bus.
 */
package com.renvorix.waystonefuel.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "waystonefuel");

    // CREATIVE_MODE_TABS is not attached to the event bus.
    public static void register(IEventBus eventBus) {
    }
}
