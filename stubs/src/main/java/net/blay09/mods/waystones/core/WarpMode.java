// Stand-in for the Waystones WarpMode.
package net.blay09.mods.waystones.core;

public enum WarpMode {
    WAYSTONE_TO_WAYSTONE, INVENTORY_BUTTON, WARP_STONE, WARP_SCROLL, RETURN_SCROLL, BOUND_SCROLL
}
