// Stand-in for the host's dye colours; codec q reads and writes the lower-case name.
package net.minecraft.world.item;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Locale;

public enum EnumColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static final Codec<EnumColor> q = new Codec<>((color) -> new JsonPrimitive(color.name().toLowerCase(Locale.ROOT)), (element) -> valueOf(element.getAsString().toUpperCase(Locale.ROOT)));
}
