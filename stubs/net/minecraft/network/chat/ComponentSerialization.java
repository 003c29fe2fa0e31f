// Stand-in for the host's ComponentSerialization: codec a, a component as a JSON string.
package net.minecraft.network.chat;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public final class ComponentSerialization {

    public static final Codec<IChatBaseComponent> a = new Codec<>((component) -> new JsonPrimitive(component.text()), (element) -> new IChatBaseComponent(element.getAsString()));
}
