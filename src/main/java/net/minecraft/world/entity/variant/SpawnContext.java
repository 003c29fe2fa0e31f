/*
 * What a spawn condition is tested against: the spawn position, the level and the biome there.
 */
package net.minecraft.world.entity.variant;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.BiomeBase;

public record SpawnContext(BlockPosition pos, ServerLevel level, Holder<BiomeBase> biome) {
}
