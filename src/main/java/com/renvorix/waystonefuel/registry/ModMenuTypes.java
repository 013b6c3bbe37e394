/*
 * Registers the "fuel_menu" menu type, whose client-side factory builds a FuelMenu from the window
 * id, the player inventory and a value read by m_130135_ from the extra data buffer. The side that
 * opens the menu must write a matching value first, or the client misreads the buffer.
 */
package com.renvorix.waystonefuel.registry;

import com.renvorix.waystonefuel.menu.FuelMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "waystonefuel");

    // Use IForgeMenuType.create to handle client-side extra data
    public static final RegistryObject<MenuType<FuelMenu>> FUEL_MENU = MENUS.register("fuel_menu", () ->
            IForgeMenuType.create((windowId, inv, data) -> new FuelMenu(windowId, inv, data.m_130135_()))
    );

    public static void register(IEventBus eventBus) {
        // Without this call, FUEL_MENU is never filled in and reading it fails.
        MENUS.register(eventBus);
    }
}
