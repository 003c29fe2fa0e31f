// Stand-in for the data-fixer library's DataFixUtils: only orElseGet.
package com.mojang.datafixers;

import java.util.Optional;
import java.util.function.Supplier;

public final class DataFixUtils {

    public static <T> T orElseGet(Optional<? extends T> optional, Supplier<? extends T> supplier) {
        return optional.isPresent() ? optional.get() : supplier.get();
    }
}
