/*
 * Tests the saved-data and map-marker types: that a SavedDataType is equal by id, that map ids
 * count up and survive a save, and how banner and frame markers are read from the world and from
 * JSON. Each test builds its own inputs, with POS as the shared banner position.
 */
package net.minecraft.world.level.saveddata;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.item.EnumColor;
import net.minecraft.world.level.IBlockAccess;
import net.minecraft.world.level.block.entity.TileEntity;
import net.minecraft.world.level.block.entity.TileEntityBanner;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapIconBanner;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.PersistentIdCounts;
import net.minecraft.world.level.saveddata.maps.WorldMapFrame;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SavedDataTest {

    static final BlockPosition POS = new BlockPosition(10, 64, -3);

    static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    @Test
    void savedDataTypeIsKnownByItsIdAlone() {
        // Null functions and a null fixer still give equality and the same hash, so these fields
        // do not decide it, while the id "maps" breaks equality despite the same factory and
        // codec.
        SavedDataType<PersistentIdCounts> other = new SavedDataType<>("idcounts", (context) -> null, (context) -> null, null);
        PersistentBase.a context = new PersistentBase.a();

        assertEquals(PersistentIdCounts.TYPE, other);
        assertEquals(PersistentIdCounts.TYPE.hashCode(), other.hashCode());
        assertNotEquals(PersistentIdCounts.TYPE, new SavedDataType<>("maps", PersistentIdCounts::new, PersistentIdCounts.CODEC, DataFixTypes.SAVED_DATA_MAP_INDEX));
        // The factory builds a new counter on each call and accepts a null context.
        assertNotSame(PersistentIdCounts.TYPE.factory().apply(context), PersistentIdCounts.TYPE.factory().apply(null));
        // The codec factory returns the shared CODEC itself, not a copy.
        assertSame(PersistentIdCounts.CODEC, PersistentIdCounts.TYPE.codecFactory().apply(context));
    }

    @Test
    void mapIdsCountOnFromTheSavedValue() {
        PersistentIdCounts counts = PersistentIdCounts.TYPE.factory().apply(new PersistentBase.a());
        Codec<PersistentIdCounts> codec = PersistentIdCounts.TYPE.codecFactory().apply(new PersistentBase.a());

        assertFalse(counts.isDirty());
        // Counting starts at 0, and each allocation takes the next id and marks the data dirty.
        assertEquals(new MapId(0), counts.allocateMapId());
        assertEquals(new MapId(1), counts.allocateMapId());
        assertTrue(counts.isDirty());
        // After two allocations the saved count resumes at 2; an object with no saved count starts
        // over at 0.
        assertEquals(new MapId(2), codec.decode(codec.encode(counts)).allocateMapId());
        assertEquals(new MapId(0), codec.decode(json("{}")).allocateMapId());
    }

    @Test
    void fromBannerReadsOnlyABanner() {
        // The reader gives a banner at POS, a plain block entity at any y of 0, and null
        // elsewhere, so the two null checks below cover a non-banner entity and no entity at all.
        IBlockAccess reader = (pos) -> pos.equals(POS) ? new TileEntityBanner(EnumColor.RED, new IChatBaseComponent("Home")) : pos.v() == 0 ? new TileEntity() : null;

        assertEquals(new MapIconBanner(POS, EnumColor.RED, Optional.of(new IChatBaseComponent("Home"))), MapIconBanner.fromBanner(reader, POS));
        assertEquals(Optional.empty(), MapIconBanner.fromBanner((pos) -> new TileEntityBanner(EnumColor.BLUE, null), POS).name());
        assertNull(MapIconBanner.fromBanner(reader, new BlockPosition(0, 0, 0)));
        assertNull(MapIconBanner.fromBanner(reader, new BlockPosition(0, 1, 0)));
    }

    @Test
    void bannerCodecFallsBackOnColourAndName() {
        // An unknown colour name such as teal falls back to white and a missing name to empty,
        // while a missing pos throws.
        MapIconBanner banner = MapIconBanner.CODEC.decode(json("{\"pos\": [10, 64, -3], \"color\": \"teal\"}"));
        Set<Holder<MapDecorationType>> holders = new HashSet<>();

        assertEquals(new MapIconBanner(POS, EnumColor.WHITE, Optional.empty()), banner);
        assertThrows(IllegalArgumentException.class, () -> MapIconBanner.CODEC.decode(json("{\"color\": \"red\"}")));
        for (EnumColor color : EnumColor.values()) {
            holders.add(new MapIconBanner(POS, color, Optional.empty()).getDecorationType());
        }
        // Sixteen distinct holders means each colour maps to its own decoration type.
        assertEquals(16, holders.size());
        assertEquals("banner-10,64,-3", banner.getMarkerId());
    }

    @Test
    void frameCodecNeedsAllFields() {
        WorldMapFrame frame = new WorldMapFrame(new BlockPosition(1, 2, 3), 90, 42);

        assertEquals(frame, WorldMapFrame.CODEC.decode(WorldMapFrame.CODEC.encode(frame)));
        // Leaving out the third field must throw, because every field is required.
        assertThrows(IllegalArgumentException.class, () -> WorldMapFrame.CODEC.decode(json("{\"pos\": [1, 2, 3], \"rotation\": 90}")));
        assertEquals("frame-1,2,3", frame.getKey());
        assertEquals(frame.getKey(), WorldMapFrame.keyFor(frame.pos()));
    }
}
