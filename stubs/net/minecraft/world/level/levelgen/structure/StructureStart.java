// Stand-in for the host's structure start: valid when it holds a structure.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;

public record StructureStart(Holder<Structure> structure) {

    public boolean isValid() {
        return this.structure != null;
    }
}
