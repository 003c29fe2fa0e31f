/*
 * Stores a frame's block position, rotation and entity id, and all three fields are required by
 * the codec. It also builds a "frame-" string key from the position.
 */
package net.minecraft.world.level.saveddata.maps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPosition;

public record WorldMapFrame(BlockPosition pos, int rotation, int entityId) {

    public static final Codec<WorldMapFrame> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(BlockPosition.a.fieldOf("pos").forGetter(WorldMapFrame::pos), Codec.INT.fieldOf("rotation").forGetter(WorldMapFrame::rotation), Codec.INT.fieldOf("entity_id").forGetter(WorldMapFrame::entityId)).apply(instance, WorldMapFrame::new);
    });

    public String getKey() {
        return keyFor(this.pos);
    }

    /**
     * Static, so a key can be formed from a position without a frame. getKey uses it too, so a
     * position gives the same key either way, for example "frame-1,2,3".
     */
    public static String keyFor(BlockPosition pos) {
        return "frame-" + pos.u() + "," + pos.v() + "," + pos.w();
    }
}
