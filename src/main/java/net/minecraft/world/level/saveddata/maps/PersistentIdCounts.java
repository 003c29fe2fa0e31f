/*
 * Keeps the last map id handed out and saves it under the saved-data id "idcounts". This lets each
 * new allocation continue counting up from the stored value.
 */
package net.minecraft.world.level.saveddata.maps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.PersistentBase;
import net.minecraft.world.level.saveddata.SavedDataType;

public class PersistentIdCounts extends PersistentBase {

    private static final int DEFAULT_ID = -1;
    public static final Codec<PersistentIdCounts> CODEC = RecordCodecBuilder.create((instance) -> {
        // A missing "map" entry decodes as -1, the same start value as the no-argument
        // constructor, so the first id allocated is 0.
        return instance.group(Codec.INT.optionalFieldOf("map", PersistentIdCounts.DEFAULT_ID).forGetter((persistentidcounts) -> {
            return persistentidcounts.nextId;
        })).apply(instance, PersistentIdCounts::new);
    });
    public static final SavedDataType<PersistentIdCounts> TYPE = new SavedDataType<>("idcounts", PersistentIdCounts::new, PersistentIdCounts.CODEC, DataFixTypes.SAVED_DATA_MAP_INDEX);
    private int nextId;

    public PersistentIdCounts() {
        this(PersistentIdCounts.DEFAULT_ID);
    }

    public PersistentIdCounts(int nextId) {
        this.nextId = nextId;
    }

    public MapId allocateMapId() {
        // Pre-increment means nextId always holds the last id issued. Starting from -1, the first
        // call returns MapId 0 and leaves nextId at 0.
        MapId mapid = new MapId(++this.nextId);

        this.f();
        return mapid;
    }
}
