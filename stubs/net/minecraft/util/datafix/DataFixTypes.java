// Stand-in for the host's data-fixer types: only SAVED_DATA_MAP_INDEX.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    SAVED_DATA_MAP_INDEX
}
