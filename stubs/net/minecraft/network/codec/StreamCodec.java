// Stand-in for the host's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {

    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>((buffer, text) -> {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);

        // Prefixes a fixed four-byte length and checks no maximum, unlike Minecraft's STRING_UTF8,
        // which writes a VarInt length and caps size.
        buffer.writeInt(bytes.length);
        buffer.writeBytes(bytes);
    }, (buffer) -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());

    public void encode(B buffer, V value) {
        this.encoder.accept(buffer, value);
    }

    public V decode(B buffer) {
        return this.decoder.apply(buffer);
    }

    public static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> constructor) {
        return new StreamCodec<>((buffer, value) -> {
            codec1.encode(buffer, getter1.apply(value));
            codec2.encode(buffer, getter2.apply(value));
        }, (buffer) -> constructor.apply(codec1.decode(buffer), codec2.decode(buffer)));
    }
}
