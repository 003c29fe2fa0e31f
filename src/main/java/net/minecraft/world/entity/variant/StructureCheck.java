/*
 * A spawn condition that passes when the spawn position lies inside a piece of one of the
 * configured structures. The structures are listed under a required "structures" field, resolved
 * against the structure registry, and test forwards to matches.
 */
package net.minecraft.world.entity.variant;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;

public record StructureCheck(HolderSet<Structure> structures) implements SpawnCondition {

    public static final MapCodec<StructureCheck> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(RegistryCodecs.homogeneousList(Registries.STRUCTURE).fieldOf("structures").forGetter(StructureCheck::getStructures)).apply(instance, StructureCheck::new);
    });

    public boolean matches(SpawnContext context) {
        // Asks the level's structure manager for a structure from the set that has a piece at the
        // position; the check passes only when the returned start is valid.
        return context.level().getLevel().structureManager().getStructureWithPieceAt(context.pos(), this.structures).isValid();
    }

    @Override
    public MapCodec<StructureCheck> codec() {
        return StructureCheck.CODEC;
    }

    public HolderSet<Structure> getStructures() {
        return this.structures;
    }

    @Override
    public boolean test(SpawnContext context) {
        return this.matches(context);
    }
}
