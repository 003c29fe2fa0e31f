/*
 * The kind of a decoration drawn on a map; each kind is registered as its own holder in
 * MapDecorationTypes.
 */
package net.minecraft.world.level.saveddata.maps;

public class MapDecorationType {
}
