// Stand-in for the serialization library's MapCodec: reads and writes its fields in a Gson JsonObject.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record MapCodec<A>(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {

    public A decode(JsonObject object) {
        return this.decoder.apply(object);
    }

    public void encode(A value, JsonObject object) {
        this.encoder.accept(value, object);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    /**
     * The library's codec() encodes through any map-like DynamicOps; this one only builds a new
     * JsonObject.
     */
    public Codec<A> codec() {
        return new Codec<>((value) -> {
            JsonObject object = new JsonObject();

            this.encode(value, object);
            return object;
        }, (element) -> this.decode(element.getAsJsonObject()));
    }
}
