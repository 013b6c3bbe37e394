// Stand-in for Minecraft's Items: only what the waystonefuel mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42584_ = new Item(16);

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("ender_pearl"), f_42584_);
    }
}
