// Stand-in for the host's level: its moon brightness and structure manager, both set by the host;
// getLevel() gives the server level, this one.
package net.minecraft.server.level;

import net.minecraft.world.level.StructureManager;

public record ServerLevel(double moonBrightness, StructureManager structureManager) {

    public ServerLevel getLevel() {
        return this;
    }

    public double getMoonBrightness() {
        return this.moonBrightness;
    }
}
