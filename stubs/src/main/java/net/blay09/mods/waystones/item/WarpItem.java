// Stand-in for the warp stone and warp scroll: using one opens the selection with no source.
package net.blay09.mods.waystones.item;

import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.blay09.mods.waystones.core.WarpMode;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class WarpItem extends Item {
    public static final WarpItem WARP_STONE = register("warp_stone", 1, WarpMode.WARP_STONE);
    public static final WarpItem WARP_SCROLL = register("warp_scroll", 16, WarpMode.WARP_SCROLL);
    private final WarpMode mode;

    private WarpItem(int maxStackSize, WarpMode mode) {
        super(maxStackSize);
        this.mode = mode;
    }

    private static WarpItem register(String name, int maxStackSize, WarpMode mode) {
        WarpItem item = new WarpItem(maxStackSize, mode);
        ForgeRegistries.ITEMS.register(new ResourceLocation("waystones", name), item);
        return item;
    }

    /**
     * Item.use takes level, player and hand; this takes only the player and opens the selection at
     * once.
     */
    public void use(ServerPlayer player) { WaystoneSelectionScreenBase.open(player, null, mode); }
}
