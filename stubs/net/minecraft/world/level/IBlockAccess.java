// Stand-in for the host's block reader: c_(pos) gives the block entity at pos, or null.
package net.minecraft.world.level;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.block.entity.TileEntity;

public interface IBlockAccess {

    TileEntity c_(BlockPosition pos);
}
