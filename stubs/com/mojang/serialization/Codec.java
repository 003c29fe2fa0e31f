// Stand-in for the serialization library's Codec: encodes a value to a Gson JsonElement and decodes one back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;

/**
 * The library's Codec works through any DynamicOps and returns failures in a DataResult; this stub
 * handles only Gson JSON and throws.
 */
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {

    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Double> DOUBLE = new Codec<>(JsonPrimitive::new, JsonElement::getAsDouble);
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);

    public JsonElement encode(A value) {
        return this.encoder.apply(value);
    }

    public A decode(JsonElement element) {
        return this.decoder.apply(element);
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((object) -> {
            return this.optional(name, false).decode(object).orElseThrow(() -> new IllegalArgumentException("Missing field \"" + name + "\""));
        }, (value, object) -> object.add(name, this.encode(value)));
    }

    public MapCodec<Optional<A>> optionalFieldOf(String name) {
        return this.optional(name, false);
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return orElse(this.optional(name, false), defaultValue);
    }

    public MapCodec<Optional<A>> lenientOptionalFieldOf(String name) {
        return this.optional(name, true);
    }

    public MapCodec<A> lenientOptionalFieldOf(String name, A defaultValue) {
        return orElse(this.optional(name, true), defaultValue);
    }

    // Empty when missing, or when lenient and the field fails to decode.
    private MapCodec<Optional<A>> optional(String name, boolean lenient) {
        return new MapCodec<>((object) -> {
            JsonElement element = object.get(name);

            if (element == null || element instanceof JsonNull) {
                return Optional.empty();
            }
            try {
                return Optional.of(this.decode(element));
            } catch (RuntimeException exception) {
                if (lenient) {
                    return Optional.empty();
                }
                throw new IllegalArgumentException("Field \"" + name + "\": " + exception.getMessage(), exception);
            }
        }, (value, object) -> value.ifPresent((present) -> object.add(name, this.encode(present))));
    }

    /**
     * Encoding always writes the field, even when the value equals the default, which the
     * library's defaulted optional fields leave out.
     */
    private static <A> MapCodec<A> orElse(MapCodec<Optional<A>> field, A defaultValue) {
        return new MapCodec<>((object) -> field.decode(object).orElse(defaultValue), (value, object) -> field.encode(Optional.of(value), object));
    }
}
