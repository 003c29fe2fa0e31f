/*
 * Does the host game server's part on a few inputs of its own, and prints one result a line.
 */
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.variant.BiomeCheck;
import net.minecraft.world.entity.variant.ModelAndTexture;
import net.minecraft.world.entity.variant.MoonBrightnessCheck;
import net.minecraft.world.entity.variant.PriorityProvider;
import net.minecraft.world.entity.variant.SpawnCondition;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.StructureCheck;
import net.minecraft.world.item.EnumColor;
import net.minecraft.world.level.IBlockAccess;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.block.entity.TileEntityBanner;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.PersistentBase;
import net.minecraft.world.level.saveddata.maps.MapIconBanner;
import net.minecraft.world.level.saveddata.maps.PersistentIdCounts;
import net.minecraft.world.level.saveddata.maps.WorldMapFrame;

/**
 * Prints each result without asserting anything; the values each line should show are traced below
 * and match what the tests expect.
 */
public class HostExample {

    // The smallest variant a host defines: a name with its priority entries.
    record Variant(String name, List<PriorityProvider.PriorityEntry<SpawnContext, SpawnCondition>> entries) implements PriorityProvider<SpawnContext, SpawnCondition> {
    }

    /**
     * Parses with Gson and passes the top-level object to the map codec; text that is not a JSON
     * object throws in getAsJsonObject before the codec runs.
     */
    static <T> T read(MapCodec<T> codec, String json) {
        return codec.decode(JsonParser.parseString(json).getAsJsonObject());
    }

    public static void main(String[] args) {
        // Decoding resolves ids against these maps, so they are filled before any read; the tests
        // expect an unknown id to throw IllegalArgumentException.
        Registries.BIOME.put("plains", new BiomeBase());
        Registries.BIOME.put("desert", new BiomeBase());
        Registries.STRUCTURE.put("village", new Structure());
        StructureManager structures = new StructureManager();

        // The piece spans (0,60,0) to (15,80,15): inVillage at (5,64,5) is inside it and inDesert
        // at (100,64,100) is outside.
        structures.addPiece(new Holder<>("village", Registries.STRUCTURE.get("village")), new BlockPosition(0, 60, 0), new BlockPosition(15, 80, 15));
        // The first argument is what the moon check tests: 0.75 here and 0.25 for inDesert, as the
        // printed labels show.
        ServerLevel level = new ServerLevel(0.75, structures);
        SpawnContext inVillage = new SpawnContext(new BlockPosition(5, 64, 5), level, new Holder<>("plains", Registries.BIOME.get("plains")));
        SpawnContext inDesert = new SpawnContext(new BlockPosition(100, 64, 100), new ServerLevel(0.25, structures), new Holder<>("desert", Registries.BIOME.get("desert")));
        BiomeCheck biome = read(BiomeCheck.CODEC, "{\"biomes\": [\"plains\"]}");
        StructureCheck structure = read(StructureCheck.CODEC, "{\"structures\": [\"village\"]}");
        MoonBrightnessCheck moon = read(MoonBrightnessCheck.CODEC, "{\"range\": {\"min\": 0.5}}");

        // Expected: inVillage passes all three checks and inDesert fails all three, 0.25 being
        // under the 0.5 minimum.
        System.out.println("biome check: " + biome.test(inVillage) + " plains, " + biome.test(inDesert) + " desert");
        System.out.println("structure check: " + structure.test(inVillage) + " village, " + structure.test(inDesert) + " outside");
        System.out.println("moon check: " + moon.test(inVillage) + " at 0.75, " + moon.test(inDesert) + " at 0.25");

        // Priorities are plains 1, village 2 and fallback 0 with no condition; as
        // SpawnConditionTest shows, the filter keeps only passing entries at the highest passing
        // priority, so inVillage keeps village and inDesert keeps fallback.
        List<Variant> variants = List.of(new Variant("plains", PriorityProvider.ofCondition(biome, 1)), new Variant("village", PriorityProvider.ofCondition(structure, 2)), new Variant("fallback", PriorityProvider.ofPriority(0)));

        // Each call takes a fresh variants.stream(), because a Java stream can be consumed only
        // once.
        for (SpawnContext context : List.of(inVillage, inDesert)) {
            System.out.println("kept: " + PriorityProvider.filterByPriority(variants.stream(), (variant) -> variant, context).map(Variant::name).toList() + ", drawn: " + PriorityProvider.selectRandom(variants.stream(), (variant) -> variant, new RandomSource(1), context).map(Variant::name).orElse("none"));
        }

        // "normal" fills in when the JSON has no model field.
        MapCodec<ModelAndTexture<String>> modelCodec = ModelAndTexture.codec(Codec.STRING, "normal");
        ModelAndTexture<String> model = read(modelCodec, "{\"model\": \"cold\", \"asset_id\": \"minecraft:entity/cow/cold\"}");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        StreamCodec<RegistryFriendlyByteBuf, ModelAndTexture<String>> streamCodec = ModelAndTexture.streamCodec(StreamCodec.STRING_UTF8);

        // Encode must run before decode, which reads the value just written back out of the same
        // buffer.
        streamCodec.encode(buffer, model);
        System.out.println("model: " + modelCodec.codec().encode(model) + ", buffer: " + streamCodec.decode(buffer));

        // The factory and codec factory both take a PersistentBase.a context; a fresh counter
        // starts clean.
        PersistentIdCounts counts = PersistentIdCounts.TYPE.factory().apply(new PersistentBase.a());
        Codec<PersistentIdCounts> countsCodec = PersistentIdCounts.TYPE.codecFactory().apply(new PersistentBase.a());

        // Concatenation runs left to right, so this prints MapId 0, then 1, then dirty true.
        System.out.println(PersistentIdCounts.TYPE + ": " + counts.allocateMapId() + ", " + counts.allocateMapId() + ", dirty " + counts.isDirty());
        // The saved count resumes, so the next id is 2.
        System.out.println("saved as " + countsCodec.encode(counts) + ", next: " + countsCodec.decode(countsCodec.encode(counts)).allocateMapId());

        BlockPosition bannerPos = new BlockPosition(10, 64, -3);
        IBlockAccess reader = (pos) -> pos.equals(bannerPos) ? new TileEntityBanner(EnumColor.RED, new IChatBaseComponent("Home")) : null;
        MapIconBanner banner = MapIconBanner.fromBanner(reader, bannerPos);

        // The reader has no block entity at (0,0,0), so fromBanner returns null and the
        // concatenation prints null.
        System.out.println("banner: " + banner + ", empty: " + MapIconBanner.fromBanner(reader, new BlockPosition(0, 0, 0)));
        // The marker id is "banner-" plus the coordinates: banner-10,64,-3.
        System.out.println("banner holder: " + banner.getDecorationType().key() + ", marker " + banner.getMarkerId() + ", saved as " + MapIconBanner.CODEC.encode(banner));

        WorldMapFrame frame = new WorldMapFrame(new BlockPosition(1, 2, 3), 90, 42);

        // The key likewise reads frame-1,2,3.
        System.out.println("frame saved as " + WorldMapFrame.CODEC.encode(frame) + ", key " + frame.getKey());
    }
}
