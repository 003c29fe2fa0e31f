/*
 * Tests the three spawn checks and the priority helpers against two fixed contexts: INSIDE, in
 * plains, inside the village piece, with 0.5 on its level, and OUTSIDE, in desert, one block past
 * the piece, at 0.75. The static block fills the shared registries before building these contexts,
 * then each test decodes its checks from JSON and asserts which context passes.
 */
package net.minecraft.world.entity.variant;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpawnConditionTest {

    static final StructureManager STRUCTURES = new StructureManager();
    static final SpawnContext INSIDE;
    static final SpawnContext OUTSIDE;

    static {
        // These puts must come before the contexts below, whose holders take their values from the
        // same maps.
        Registries.BIOME.put("plains", new BiomeBase());
        Registries.BIOME.put("desert", new BiomeBase());
        Registries.STRUCTURE.put("village", new Structure());
        // The piece covers 0 to 9 on each axis; INSIDE sits on its x = 9 edge and OUTSIDE at x =
        // 10, so the structure test pins an inclusive upper bound.
        STRUCTURES.addPiece(new Holder<>("village", Registries.STRUCTURE.get("village")), new BlockPosition(0, 0, 0), new BlockPosition(9, 9, 9));
        INSIDE = new SpawnContext(new BlockPosition(9, 0, 5), new ServerLevel(0.5, STRUCTURES), new Holder<>("plains", Registries.BIOME.get("plains")));
        OUTSIDE = new SpawnContext(new BlockPosition(10, 0, 5), new ServerLevel(0.75, STRUCTURES), new Holder<>("desert", Registries.BIOME.get("desert")));
    }

    record Candidate(String name, List<PriorityProvider.PriorityEntry<SpawnContext, SpawnCondition>> entries) implements PriorityProvider<SpawnContext, SpawnCondition> {
    }

    static <T> T read(MapCodec<T> codec, String json) {
        return codec.decode(JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    void biomeCheckPassesOnlyInItsBiomesAndEncodesItsIds() {
        BiomeCheck check = read(BiomeCheck.CODEC, "{\"biomes\": [\"plains\"]}");

        assertTrue(check.test(INSIDE));
        assertFalse(check.test(OUTSIDE));
        assertEquals(JsonParser.parseString("{\"biomes\": [\"plains\"]}"), BiomeCheck.CODEC.codec().encode(check));
        // "ocean" was never put into Registries.BIOME, so decoding it throws.
        assertThrows(IllegalArgumentException.class, () -> read(BiomeCheck.CODEC, "{\"biomes\": [\"ocean\"]}"));
    }

    @Test
    void structureCheckPassesOnlyInsideAPiece() {
        StructureCheck check = read(StructureCheck.CODEC, "{\"structures\": [\"village\"]}");

        assertTrue(check.test(INSIDE));
        assertFalse(check.test(OUTSIDE));
    }

    @Test
    void moonBrightnessCheckPassesOnlyInItsRange() {
        // The max is inclusive: INSIDE at 0.5, exactly the max, passes, and OUTSIDE at 0.75 fails.
        MoonBrightnessCheck check = read(MoonBrightnessCheck.CODEC, "{\"range\": {\"min\": 0.25, \"max\": 0.5}}");

        assertTrue(check.test(INSIDE));
        assertFalse(check.test(OUTSIDE));
    }

    @Test
    void filterByPriorityKeepsTheHighestPassingPriority() {
        BiomeCheck fails = read(BiomeCheck.CODEC, "{\"biomes\": [\"desert\"]}");
        BiomeCheck passes = read(BiomeCheck.CODEC, "{\"biomes\": [\"plains\"]}");
        // Trace: five has the highest priority but its desert check fails, so the highest passing
        // priority is 1; first passes its check and second has no check, and both are kept in
        // input order, while zero passes at 0 and is dropped.
        List<Candidate> candidates = List.of(new Candidate("five", PriorityProvider.ofCondition(fails, 5)), new Candidate("first", PriorityProvider.ofCondition(passes, 1)), new Candidate("second", PriorityProvider.ofPriority(1)), new Candidate("zero", PriorityProvider.ofCondition(passes, 0)));

        assertEquals(List.of("first", "second"), PriorityProvider.filterByPriority(candidates.stream(), (candidate) -> candidate, INSIDE).map(Candidate::name).toList());
        // With only the failing candidate, nothing passes and selectRandom gives an empty Optional
        // rather than a fallback.
        assertTrue(PriorityProvider.selectRandom(Stream.of(candidates.get(0)), (candidate) -> candidate, new RandomSource(1), INSIDE).isEmpty());
    }

    @Test
    void priorityEntryCodecNeedsOnlyThePriority() {
        Codec<PriorityProvider.PriorityEntry<SpawnContext, BiomeCheck>> codec = PriorityProvider.PriorityEntry.codec(BiomeCheck.CODEC.codec());

        PriorityProvider.PriorityEntry<SpawnContext, BiomeCheck> entry = codec.decode(JsonParser.parseString("{\"condition\": {\"biomes\": [\"plains\"]}, \"priority\": 2}"));

        assertEquals(2, entry.priority());
        assertTrue(entry.condition().orElseThrow().test(INSIDE));
        // A missing condition decodes to an empty Optional, while a missing priority makes {}
        // throw.
        assertTrue(codec.decode(JsonParser.parseString("{\"priority\": 2}")).condition().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> codec.decode(JsonParser.parseString("{}")));
    }
}
