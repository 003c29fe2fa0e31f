// Stand-in for the host's biome: a plain value.
package net.minecraft.world.level.biome;

public class BiomeBase {
}
