// Stand-in for the host's block position: x, y, z read by u(), v(), w(); its codec a reads and writes [x, y, z].
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;

public record BlockPosition(int x, int y, int z) {

    public static final Codec<BlockPosition> a = new Codec<>((pos) -> {
        JsonArray array = new JsonArray();

        array.add(pos.x);
        array.add(pos.y);
        array.add(pos.z);
        return array;
    }, (element) -> {
        JsonArray array = element.getAsJsonArray();

        return new BlockPosition(array.get(0).getAsInt(), array.get(1).getAsInt(), array.get(2).getAsInt());
    });

    public int u() {
        return this.x;
    }

    public int v() {
        return this.y;
    }

    public int w() {
        return this.z;
    }
}
