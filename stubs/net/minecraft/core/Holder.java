// Stand-in for the host's Holder: a registered value with its key.
package net.minecraft.core;

public record Holder<T>(String key, T value) {
}
