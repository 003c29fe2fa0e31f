// Stand-in for the host's block entity.
package net.minecraft.world.level.block.entity;

public class TileEntity {
}
