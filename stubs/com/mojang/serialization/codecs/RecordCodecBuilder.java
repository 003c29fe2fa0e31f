// Stand-in for the serialization library's RecordCodecBuilder: one field of a record, and the
// group(...).apply(...) shapes that join up to three fields into a record codec.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> field) {

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field();
    }

    private void write(O value, JsonObject object) {
        this.field.encode(this.getter.apply(value), object);
    }

    @SafeVarargs
    private static <O> RecordCodecBuilder<O, O> join(Function<JsonObject, O> decoder, RecordCodecBuilder<O, ?>... fields) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>(decoder, (value, object) -> {
            for (RecordCodecBuilder<O, ?> field : fields) {
                field.write(value, object);
            }
        }));
    }

    public interface Function3<A, B, C, R> {

        R apply(A a, B b, C c);
    }

    /**
     * Only one to three fields can be grouped here; the library's Instance offers group with up to
     * sixteen.
     */
    public static final class Instance<O> {

        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {

        /**
         * The instance argument goes unused here; the library applies the constructor through it.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return join((object) -> constructor.apply(this.f1.field.decode(object)), this.f1);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return join((object) -> constructor.apply(this.f1.field.decode(object), this.f2.field.decode(object)), this.f1, this.f2);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return join((object) -> constructor.apply(this.f1.field.decode(object), this.f2.field.decode(object), this.f3.field.decode(object)), this.f1, this.f2, this.f3);
        }
    }
}
