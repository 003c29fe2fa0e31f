// Stand-in for the host's RegistryCodecs: a holder set read as a JSON list of ids resolved in a registry.
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RegistryCodecs {

    /**
     * Reads only a list of plain ids; the host's version also takes a single id or a #tag.
     */
    public static <T> Codec<HolderSet<T>> homogeneousList(Map<String, T> registry) {
        return new Codec<>((set) -> {
            JsonArray array = new JsonArray();

            set.holders().forEach((holder) -> array.add(holder.key()));
            return array;
        }, (element) -> {
            List<Holder<T>> holders = new ArrayList<>();

            for (JsonElement id : element.getAsJsonArray()) {
                T value = registry.get(id.getAsString());

                if (value == null) {
                    throw new IllegalArgumentException("Unknown registry id: " + id.getAsString());
                }
                holders.add(new Holder<>(id.getAsString(), value));
            }
            return new HolderSet<>(holders);
        });
    }
}
