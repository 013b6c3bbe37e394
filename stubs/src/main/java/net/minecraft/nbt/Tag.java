// Stand-in for Minecraft's NBT Tag: only the type the waystonefuel mod's tags share.
package net.minecraft.nbt;

public interface Tag {
}
