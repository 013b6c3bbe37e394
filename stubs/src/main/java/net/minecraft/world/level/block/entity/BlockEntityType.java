// Stand-in for Minecraft's BlockEntityType: a registered identity.
package net.minecraft.world.level.block.entity;

public class BlockEntityType {
}
