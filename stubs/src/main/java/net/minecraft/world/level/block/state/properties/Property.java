// Stand-in for Minecraft's block state Property: only the type the waystonefuel mod reads.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
}
