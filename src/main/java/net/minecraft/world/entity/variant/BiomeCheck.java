/*
 * A spawn condition that passes when the biome in the spawn context belongs to a configured set of
 * biomes. The codec reads that set from a required "biomes" field, resolved against the biome
 * registry, and test simply forwards to matches.
 */
package net.minecraft.world.entity.variant;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.BiomeBase;

public record BiomeCheck(HolderSet<BiomeBase> biomes) implements SpawnCondition {

    public static final MapCodec<BiomeCheck> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(BiomeCheck::getBiomes)).apply(instance, BiomeCheck::new);
    });

    public boolean matches(SpawnContext context) {
        // The check is a plain membership test on the holder the context supplies, so an empty set
        // matches no context at all.
        return this.biomes.contains(context.biome());
    }

    @Override
    public MapCodec<BiomeCheck> codec() {
        return BiomeCheck.CODEC;
    }

    public HolderSet<BiomeBase> getBiomes() {
        return this.biomes;
    }

    @Override
    public boolean test(SpawnContext context) {
        return this.matches(context);
    }
}
