// Stand-in for the host's structure: a plain value.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
