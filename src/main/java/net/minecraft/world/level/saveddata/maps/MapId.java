/*
 * The id of one map, as handed out by PersistentIdCounts.
 */
package net.minecraft.world.level.saveddata.maps;

public record MapId(int id) {
}
