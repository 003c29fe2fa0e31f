// Stand-in for the host's resource key: namespace:path, made from and printed as that text.
package net.minecraft.resources;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public record MinecraftKey(String namespace, String path) {

    public static final Codec<MinecraftKey> CODEC = new Codec<>((key) -> new JsonPrimitive(key.toString()), (element) -> parse(element.getAsString()));

    public static MinecraftKey parse(String text) {
        int i = text.indexOf(':');

        // Minecraft gives a key without a colon the minecraft namespace; this stub throws.
        if (i < 0) {
            throw new IllegalArgumentException("Not a namespace:path key: " + text);
        }
        return new MinecraftKey(text.substring(0, i), text.substring(i + 1));
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
