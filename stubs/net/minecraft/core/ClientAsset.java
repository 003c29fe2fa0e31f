// Stand-in for the host's ClientAsset: an asset key, with a field codec and a stream codec.
package net.minecraft.core;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.MinecraftKey;

/**
 * Holds only the id; the host's ClientAsset also derives a texture path from it.
 */
public record ClientAsset(MinecraftKey id) {

    public static final MapCodec<ClientAsset> DEFAULT_FIELD_CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(MinecraftKey.CODEC.fieldOf("asset_id").forGetter(ClientAsset::id)).apply(instance, ClientAsset::new);
    });
    public static final StreamCodec<ByteBuf, ClientAsset> STREAM_CODEC = new StreamCodec<>((buffer, asset) -> StreamCodec.STRING_UTF8.encode(buffer, asset.id.toString()), (buffer) -> new ClientAsset(MinecraftKey.parse(StreamCodec.STRING_UTF8.decode(buffer))));
}
