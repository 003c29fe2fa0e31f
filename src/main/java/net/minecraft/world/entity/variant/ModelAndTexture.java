/*
 * Pairs a model value of any type with a client asset and builds two codecs for it: a map codec
 * for data files and a stream codec for the network. Both rebuild the record through its canonical
 * constructor.
 */
package net.minecraft.world.entity.variant;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.ClientAsset;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.MinecraftKey;

public record ModelAndTexture<T>(T model, ClientAsset asset) {

    /**
     * Convenience form that wraps a bare asset key in a new ClientAsset before delegating to the
     * canonical constructor.
     */
    public ModelAndTexture(T model, MinecraftKey assetId) {
        this(model, new ClientAsset(assetId));
    }

    public static <T> MapCodec<ModelAndTexture<T>> codec(Codec<T> codec, T defaultModel) {
        return RecordCodecBuilder.mapCodec((instance) -> {
            // A missing "model" field decodes as defaultModel, while the asset is handled by
            // ClientAsset's default field codec.
            return instance.group(codec.optionalFieldOf("model", defaultModel).forGetter(ModelAndTexture::model), ClientAsset.DEFAULT_FIELD_CODEC.forGetter(ModelAndTexture::asset)).apply(instance, ModelAndTexture::new);
        });
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, ModelAndTexture<T>> streamCodec(StreamCodec<? super RegistryFriendlyByteBuf, T> modelCodec) {
        // The model is written before the asset and read back in the same order.
        return StreamCodec.composite(modelCodec, ModelAndTexture::model, ClientAsset.STREAM_CODEC, ModelAndTexture::asset, ModelAndTexture::new);
    }
}
