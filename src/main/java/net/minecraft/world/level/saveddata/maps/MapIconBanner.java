/*
 * Records a banner marker for a map: the banner's block position, its colour and an optional
 * custom name. fromBanner builds one from the block entity at a position and returns null unless
 * that entity is a banner. The codec saves and loads the three fields. getDecorationType maps each
 * of the sixteen colours to its own decoration holder, and getMarkerId turns the position into a
 * string key.
 */
package net.minecraft.world.level.saveddata.maps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.item.EnumColor;
import net.minecraft.world.level.IBlockAccess;
import net.minecraft.world.level.block.entity.TileEntity;
import net.minecraft.world.level.block.entity.TileEntityBanner;

public record MapIconBanner(BlockPosition pos, EnumColor color, Optional<IChatBaseComponent> name) {

    /**
     * Only pos is required. With lenientOptionalFieldOf, a missing or unreadable colour falls back
     * to WHITE and a missing or unreadable name to an empty Optional, so decoding does not fail on
     * those fields.
     */
    public static final Codec<MapIconBanner> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(BlockPosition.a.fieldOf("pos").forGetter(MapIconBanner::getPos), EnumColor.q.lenientOptionalFieldOf("color", EnumColor.WHITE).forGetter(MapIconBanner::getColor), ComponentSerialization.a.lenientOptionalFieldOf("name").forGetter(MapIconBanner::getName)).apply(instance, MapIconBanner::new);
    });

    @Nullable
    public static MapIconBanner fromBanner(IBlockAccess reader, BlockPosition pos) {
        // A null result or any block entity that is not a banner fails the instanceof test, and
        // the method then returns null.
        TileEntity tileentity = reader.c_(pos);

        if (tileentity instanceof TileEntityBanner tileentitybanner) {
            // Wrapping the possibly null name keeps the record's name field itself non-null.
            return new MapIconBanner(pos, tileentitybanner.f(), Optional.ofNullable(tileentitybanner.aj()));
        } else {
            return null;
        }
    }

    public Holder<MapDecorationType> getDecorationType() {
        Holder<MapDecorationType> holder;

        // Each of the sixteen colours has its own holder, for example RED gives
        // MapDecorationTypes.y. The default branch is reached only for a colour constant outside
        // these cases.
        switch (this.color) {
            case WHITE:
                holder = MapDecorationTypes.k;
                break;
            case ORANGE:
                holder = MapDecorationTypes.l;
                break;
            case MAGENTA:
                holder = MapDecorationTypes.m;
                break;
            case LIGHT_BLUE:
                holder = MapDecorationTypes.n;
                break;
            case YELLOW:
                holder = MapDecorationTypes.o;
                break;
            case LIME:
                holder = MapDecorationTypes.p;
                break;
            case PINK:
                holder = MapDecorationTypes.q;
                break;
            case GRAY:
                holder = MapDecorationTypes.r;
                break;
            case LIGHT_GRAY:
                holder = MapDecorationTypes.s;
                break;
            case CYAN:
                holder = MapDecorationTypes.t;
                break;
            case PURPLE:
                holder = MapDecorationTypes.u;
                break;
            case BLUE:
                holder = MapDecorationTypes.v;
                break;
            case BROWN:
                holder = MapDecorationTypes.w;
                break;
            case GREEN:
                holder = MapDecorationTypes.x;
                break;
            case RED:
                holder = MapDecorationTypes.y;
                break;
            case BLACK:
                holder = MapDecorationTypes.z;
                break;
            default:
                throw new MatchException(null, null);
        }

        return holder;
    }

    public String getMarkerId() {
        // Joins the three coordinates from u, v and w. For example, 10, 64 and -3 give
        // "banner-10,64,-3". Two banners at the same position get the same key.
        return "banner-" + this.pos.u() + "," + this.pos.v() + "," + this.pos.w();
    }

    public BlockPosition getPos() {
        return this.pos;
    }

    public EnumColor getColor() {
        return this.color;
    }

    public Optional<IChatBaseComponent> getName() {
        return this.name;
    }
}
