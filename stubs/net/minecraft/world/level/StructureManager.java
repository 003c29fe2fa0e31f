// Stand-in for the host's structure manager: structure pieces that the host places as boxes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {

    private final List<Piece> pieces = new ArrayList<>();

    public void addPiece(Holder<Structure> structure, BlockPosition min, BlockPosition max) {
        this.pieces.add(new Piece(structure, min, max));
    }

    public StructureStart getStructureWithPieceAt(BlockPosition pos, HolderSet<Structure> structures) {
        for (Piece piece : this.pieces) {
            if (structures.contains(piece.structure) && piece.contains(pos)) {
                return new StructureStart(piece.structure);
            }
        }
        // Gives a new start holding no structure when nothing matches, where Minecraft returns its
        // shared StructureStart.INVALID_START.
        return new StructureStart(null);
    }

    private record Piece(Holder<Structure> structure, BlockPosition min, BlockPosition max) {

        boolean contains(BlockPosition pos) {
            return pos.x() >= this.min.x() && pos.x() <= this.max.x() && pos.y() >= this.min.y() && pos.y() <= this.max.y() && pos.z() >= this.min.z() && pos.z() <= this.max.z();
        }
    }
}
