// Stand-in for the host's Registries: the biome and structure registries, by id, which the host fills.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Registries {

    public static final Map<String, BiomeBase> BIOME = new HashMap<>();
    public static final Map<String, Structure> STRUCTURE = new HashMap<>();
}
