// Stand-in for Minecraft's Direction: only what the waystonefuel mod calls.
package net.minecraft.core;

public enum Direction {
    NORTH, SOUTH, UP
}
