/*
 * Describes one kind of saved data by a string id, a factory for fresh instances, a source for its
 * codec and a data-fixer type; both functions are given the same context argument.
 */
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.Codec;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.util.datafix.DataFixTypes;

public record SavedDataType<T extends PersistentBase>(String id, Function<PersistentBase.a, T> factory, Function<PersistentBase.a, Codec<T>> codecFactory, DataFixTypes dataFixType) {

    /**
     * Wraps a plain supplier and a fixed codec in functions that ignore the context argument.
     */
    public SavedDataType(String id, Supplier<T> factory, Codec<T> codec, DataFixTypes fixType) {
        this(id, (context) -> {
            return factory.get();
        }, (context) -> {
            return codec;
        }, fixType);
    }

    @Override
    public boolean equals(Object object) {
        // Identity rests on the id alone: types with equal ids are equal even when their
        // factories, codecs or fix types differ.
        if (object instanceof SavedDataType<?> saveddatatype) {
            if (this.id.equals(saveddatatype.id)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "SavedDataType[" + this.id + "]";
    }
}
