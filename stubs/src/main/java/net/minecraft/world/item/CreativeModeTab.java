// Stand-in for Minecraft's CreativeModeTab: only the type the waystonefuel mod names.
package net.minecraft.world.item;

public class CreativeModeTab {
}
