// Stand-in for Minecraft's Registry: only the type the waystonefuel mod's registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
