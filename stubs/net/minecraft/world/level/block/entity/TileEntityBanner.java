// Stand-in for the host's banner block entity: f() gives its colour, aj() its custom name or null.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.item.EnumColor;

public class TileEntityBanner extends TileEntity {

    private final EnumColor color;
    private final IChatBaseComponent name;

    public TileEntityBanner(EnumColor color, IChatBaseComponent name) {
        this.color = color;
        this.name = name;
    }

    public EnumColor f() {
        return this.color;
    }

    public IChatBaseComponent aj() {
        return this.name;
    }
}
