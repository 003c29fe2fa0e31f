/*
 * Checks both ModelAndTexture codecs on one cold-model value: the JSON codec must round-trip it
 * and supply "normal" when the model field is missing, and the stream codec must read back exactly
 * what it wrote.
 */
package net.minecraft.world.entity.variant;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.MinecraftKey;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModelAndTextureTest {

    /**
     * codec() wraps the map codec so that it encodes to and decodes from a whole JSON object.
     */
    final Codec<ModelAndTexture<String>> codec = ModelAndTexture.codec(Codec.STRING, "normal").codec();
    final ModelAndTexture<String> cold = new ModelAndTexture<>("cold", MinecraftKey.parse("minecraft:cow/cold"));

    @Test
    void mapCodecRoundTripsAndDefaultsTheModel() {
        JsonElement json = JsonParser.parseString("{\"model\": \"cold\", \"asset_id\": \"minecraft:cow/cold\"}");

        assertEquals(this.cold, this.codec.decode(json));
        assertEquals(json, this.codec.encode(this.cold));
        assertEquals("normal", this.codec.decode(JsonParser.parseString("{\"asset_id\": \"minecraft:cow/cold\"}")).model());
    }

    @Test
    void streamCodecReadsBackWhatItWrote() {
        StreamCodec<RegistryFriendlyByteBuf, ModelAndTexture<String>> streamCodec = ModelAndTexture.streamCodec(StreamCodec.STRING_UTF8);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();

        streamCodec.encode(buffer, this.cold);
        assertEquals(this.cold, streamCodec.decode(buffer));
        // Zero readable bytes proves decode consumed every byte that encode wrote.
        assertEquals(0, buffer.readableBytes());
    }
}
